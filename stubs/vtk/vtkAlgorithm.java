// Stand-in for VTK's vtkAlgorithm: pipeline base; runs a stage again only when it is out of date.
package vtk;

class vtkAlgorithm {
    private static long clock;
    final vtkPolyData output = new vtkPolyData(this);
    vtkPolyData input;
    private long modifiedTime;
    private long executeTime;

    public void SetInput(vtkPolyData data) {
        input = data;
        Modified();
    }

    public vtkPolyData GetOutput() {
        return output;
    }

    public vtkAlgorithmOutput GetOutputPort() {
        return new vtkAlgorithmOutput(this);
    }

    public void Update() {
        vtkAlgorithm upstream = input == null ? null : input.producer;
        if (upstream != null) {
            upstream.Update();
        }
        if (executeTime == 0 || modifiedTime > executeTime
                || (upstream != null && upstream.executeTime > executeTime)) {
            Execute();
            executeTime = ++clock;
        }
    }

    void Modified() {
        modifiedTime = ++clock;
    }

    /**
     * Empty here, so subclasses without an override output nothing, unlike real VTK filters.
     */
    void Execute() {}
}

/*
 * Stand-in for VTK's native Java libraries (vtkCommonJava, vtkIOJava, vtkImagingJava,
 * vtkGraphicsJava, vtkRenderingJava), which endu.ReadCSV loads. The VTK stand-in in stubs/vtk is
 * plain Java, so these libraries hold nothing; the build compiles this file once for each name.
 */

package endu;

/**
 * Thrown when the sizes of the matrices given to a Matrix operation do not fit together.
 */
public class MatrixDimensionError extends RuntimeException
{
    public MatrixDimensionError()
    {
        super("Matrix dimensions do not match");
    }
}

/*
 * Dense matrix of doubles with identity and zero constructors, copying, addition, subtraction,
 * scalar and matrix products, Gauss-Jordan inversion and printing. Storage is column-major, as
 * data[col][row], so cell(i,j) and setCell(i,j) take the row first and flip the indices. cols() is
 * the outer array length and rows() the inner one. Size mismatches throw MatrixDimensionError,
 * while inverse reports bad input by returning its target matrix early.
 */
package endu;

import java.io.PrintStream;

public class Matrix
{
    private double[][] data;

    public Matrix(int dimension)
    {
        data = new double[dimension][dimension];

        for(int i=0; i<dimension; i++)
            for(int j=0; j<dimension; j++)
                data[i][j] = (i == j) ? 1 : 0;
    }

    /**
     * The first argument becomes rows() and the second cols(), because data is allocated as
     * [rows][cols] and cols() reads the outer length. new Matrix(2,3) therefore has 2 rows and 3
     * columns, which is how add and mult call it.
     */
    public Matrix(int cols, int rows)
    {
        data = new double[rows][cols];

        for(int i=0; i<rows; i++)
            for(int j=0; j<cols; j++)
                data[i][j] = 0.0;
    }

    public Matrix(Matrix M)
    {
        data = new double[M.cols()][M.rows()];
        copy(M);
    }

    public void copy(Matrix M) throws MatrixDimensionError
    {
        if(M.rows() != rows() || M.cols() != cols())
            throw new MatrixDimensionError();

        subcopy(M);
    }

    /**
     * Copies the top-left block of M that matches this matrix's size; M may be larger than this
     * matrix in either direction but not smaller.
     */
    public void subcopy(Matrix M) throws MatrixDimensionError
    {
        if(M.rows() < rows() || M.cols() < cols())
            throw new MatrixDimensionError();

        for(int i=0; i<rows(); i++)
            for(int j=0; j<cols(); j++)
                setCell(i,j, M.cell(i,j));
    }

    public int cols()
    {
        return data.length;
    }

    public int rows()
    {
        return (data.length > 0) ? data[0].length : 0;
    }

    public double cell(int i, int j)
    {
        return data[j][i];
    }

    public void setCell(int i, int j, double value)
    {
        data[j][i] = value;
    }

    public Matrix add(Matrix M2) throws MatrixDimensionError
    {
        if(M2.rows() != rows() || M2.cols() != cols())
            throw new MatrixDimensionError();

        Matrix result = new Matrix(rows(),cols());
        for(int i=0; i<rows(); i++)
            for(int j=0; j<cols(); j++)
                result.setCell(i,j, cell(i,j) + M2.cell(i,j));
        return result;
    }

    public static Matrix add(Matrix M1, Matrix M2) throws MatrixDimensionError
    {
        return M1.add(M2);
    }

    public Matrix subtract(Matrix M2) throws MatrixDimensionError
    {
        return add(M2.mult(-1.0));
    }

    public static Matrix subtract(Matrix M1, Matrix M2) throws MatrixDimensionError
    {
        return M1.subtract(M2);
    }

    public Matrix mult(double a)
    {
        Matrix result = new Matrix(rows(),cols());
        result.copy(this);
        result.selfMult(a);
        return result;
    }

    public void selfMult(double a)
    {
        for(int i=0; i<cols(); i++)
            for(int j=0; j<rows(); j++)
                data[i][j] *= a;
    }

    /**
     * Row-by-column product in which each result cell starts at zero and accumulates over k. A 2
     * by 3 times a 3 by 4 gives a 2 by 4, and mismatched inner sizes throw.
     */
    public Matrix mult(Matrix M2) throws MatrixDimensionError
    {
        if(cols() != M2.rows())
            throw new MatrixDimensionError();

        Matrix result = new Matrix(rows(),M2.cols());
        for(int i=0; i<rows(); i++)
            for(int j=0; j<M2.cols(); j++)
                for(int k=0; k<cols(); k++)
                    result.setCell(i,j, result.cell(i,j) + cell(i,k) * M2.cell(k,j));
        return result;
    }

    public static Matrix mult(Matrix M1, Matrix M2) throws MatrixDimensionError
    {
        return M1.mult(M2);
    }

    /**
     * A square input yields its inverse in a new matrix; a non-square input returns the freshly
     * built identity, because the guards in inverse(Matrix) leave it as is.
     */
    public Matrix inverse()
    {
        Matrix inv = new Matrix(rows());
        return inv.inverse(this);
    }

    /**
     * Gauss-Jordan elimination with partial pivoting: b is a working copy of original, this starts
     * as the identity, and every swap, scaling and subtraction is applied to both. Once b is
     * reduced to the identity, this holds the inverse. For [[0,2],[1,0]], column 0 pivots on row
     * 1, and halving row 1 leaves [[0,1],[0.5,0]].
     */
    public Matrix inverse(Matrix original)
    {
        if(original.rows() < 1 || original.rows() != original.cols())
            return this;

        if(this.rows() != original.rows() || this.rows() != this.cols())
            return this;

        int n = this.rows();

        copy(new Matrix(n));

        if(this.rows() == 1)
        {
            this.setCell(0,0, 1.0/original.cell(0,0));
            return this;
        }

        Matrix b = new Matrix(original);
        double mag, magMax, tempValue;
        int lead;

        for(int i=0; i<n; i++)
        {
            magMax = 0.0;
            lead = -1;
            for(int j=i; j<n; j++)
            {
                mag = Math.abs(b.cell(j,i));

                if(mag > magMax)
                {
                    lead = j;
                    magMax = mag;
                }
            }

            // When column i has no nonzero entry at or below row i, the method stops and returns
            // this as it stands.
            if(lead == -1 || magMax == 0.0)
                return this;

            //swap rows
            if(lead != i)
            {
                // Columns left of i are already zero in both rows of b, so the swap starts at i;
                // this is swapped across its full width.
                for(int j=i; j<n; j++)
                {
                    tempValue = b.cell(i,j);
                    b.setCell(i,j,b.cell(lead,j));
                    b.setCell(lead,j,tempValue);
                }

                for(int j=0; j<n; j++)
                {
                    tempValue = this.cell(i,j);
                    this.setCell(i,j, this.cell(lead,j));
                    this.setCell(lead,j, tempValue);
                }
            }
            mag = b.cell(i,i);
            for(int j=i; j<n; j++)
            {
                b.setCell(i,j, b.cell(i,j) / mag);
            }
            for(int j=0; j<n; j++)
            {
                this.setCell(i,j, this.cell(i,j) / mag);
            }

            for(int k=0; k<n; k++)
            {
                if(k == i) continue;

                // The factor is read before the loop because the first pass, with j equal to i,
                // zeroes b.cell(k,i).
                mag = b.cell(k,i);
                for(int j=i; j<n; j++)
                {
                    b.setCell(k,j,(b.cell(k,j) - mag * b.cell(i,j)));
                }

                for(int j=0; j<n; j++)
                {
                    this.setCell(k,j,(this.cell(k,j) - mag * this.cell(i,j)));
                }
            }
        }
        return this;
    }




    public void print(PrintStream out)
    {
        for(int i=0; i<rows(); i++)
        {
            String ln = "";
            for(int j=0; j<cols(); j++)
            {
                ln += cell(i,j) +"\t";
            }
            out.println(ln);
        }
    }
}

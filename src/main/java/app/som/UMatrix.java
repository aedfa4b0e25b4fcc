/*
 * Computes a U-matrix for a two-dimensional self-organizing map in one of two layouts, chosen by
 * the interleaved flag fixed at construction. One layout is a matrix the size of the map, where
 * each cell holds the mean distance from a neuron to its network neighbours. The other is a
 * (2*rows+1) by (2*cols+1) matrix that places distances between node positions. distanceMatrix is
 * the only public entry and dispatches to one of the two private builders, both using the
 * DistanceMeasure given to the constructor and only reading neuron features.
 */
package app.som;

import java.util.Collection;

import org.apache.commons.math3.ml.distance.DistanceMeasure;

import org.apache.commons.math3.ml.neuralnet.Network;
import org.apache.commons.math3.ml.neuralnet.Neuron;
import org.apache.commons.math3.ml.neuralnet.twod.NeuronSquareMesh2D;

/**
 * U-matrix computation.
 */
public class UMatrix implements DistanceMatrixCalculator {

    private final boolean interleaved;
    private final DistanceMeasure distance;

    /**
     * Creates a calculator with the specified neighbor averaging option
     * and distance measure.
     *
     * @param interleaved averaging over neighborhood or between each map node having distance
     * @param distance    measure to compute distance between neighboring nodes
     */
    public UMatrix(boolean interleaved, DistanceMeasure distance) {
        this.interleaved = interleaved;
        this.distance = distance;
    }

    /**
     * Returns a rows-by-cols matrix where each cell averages the distance from that neuron's
     * features to each neighbour the Network reports, so the neighbourhood shape comes from how
     * the map was built.
     */
    private double[][] neighbourMeanDistances(NeuronSquareMesh2D map) {
        final int rows = map.getNumberOfRows();
        final int cols = map.getNumberOfColumns();

        double[][] uMatrix = new double[rows][cols];

        final Network topology = map.getNetwork();

        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                final Neuron node = map.getNeuron(r, c);
                final Collection<Neuron> neighbours = topology.getNeighbours(node);

                double sum = 0;
                int count = 0;
                final double[] weights = node.getFeatures();
                for (Neuron neighbour : neighbours) {
                    ++count;
                    sum += distance.compute(weights,
                            neighbour.getFeatures());
                }

                // For example, three neighbours at distances 1, 2 and 3 give 6 / 3 = 2.0.
                uMatrix[r][c] = sum / count;
            }
        }

        return uMatrix;
    }

    /**
     * Node (row, col) sits at cell (2*row+1, 2*col+1), which is never written and stays 0; its
     * right distance goes to (2*row+1, 2*col+2), its lower distance to (2*row+2, 2*col+1), and the
     * corner between four nodes to (2*row+2, 2*col+2). For example, a 2x2 map yields a 5x5 matrix
     * with node (0,0) at (1,1).
     */
    private double[][] interleavedDistances(NeuronSquareMesh2D map) {
        final int rows = map.getNumberOfRows();
        final int cols = map.getNumberOfColumns();

        // The U-matrix's number of rows and columns is "2 * size + 1".
        final int uRows = 2 * rows + 1;
        final int uCols = 2 * cols + 1;
        double[][] uMatrix = new double[uRows][uCols];

        for (int row = 0; row < rows; row++) {
            final int uRow = 2 * row;

            // Process odd-numbered rows.
            final int uRowPlusOne = uRow + 1;
            for (int col = 0; col < cols; col++) {
                final int uCol = 2 * col;
                // Odd-and-even-numbered elements.
                // Odd-numbered row and column.
                final int uColPlusOne = uCol + 1;
                final double[] current = map.getNeuron(row, col).getFeatures();

                // Find element to the right.
                Neuron right = map.getNeuron(row, col, NeuronSquareMesh2D.HorizontalDirection.RIGHT, NeuronSquareMesh2D.VerticalDirection.CENTER);

                // A directional getNeuron returns null when no neuron lies that way, as at the
                // last column of a non-wrapping map, and the cell then keeps its default 0.
                if (right != null) {
                    // Querying was successful.
                    uMatrix[uRowPlusOne][uColPlusOne + 1] =
                            distance.compute(current, right.getFeatures());
                }

                // Find element below the current node.
                Neuron below = map.getNeuron(row,
                        col,
                        NeuronSquareMesh2D.HorizontalDirection.CENTER,
                        NeuronSquareMesh2D.VerticalDirection.DOWN);

                // For the last row the target index is 2*rows, still inside the 2*rows+1 rows.
                if (below != null) {
                    // Querying was successful.
                    uMatrix[uRow + 1 + 1][uColPlusOne] =
                            distance.compute(current, below.getFeatures());
                }
            }
        }

        // Process even-numbered rows.
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                final int uRow = 2 * row;
                final int uCol = 2 * col;

                final Neuron current = map.getNeuron(row, col);
                final Neuron right = map.getNeuron(row,
                        col,
                        NeuronSquareMesh2D.HorizontalDirection.RIGHT,
                        NeuronSquareMesh2D.VerticalDirection.CENTER);
                final Neuron below = map.getNeuron(row,
                        col,
                        NeuronSquareMesh2D.HorizontalDirection.CENTER,
                        NeuronSquareMesh2D.VerticalDirection.DOWN);
                final Neuron diagonal = map.getNeuron(row,
                        col,
                        NeuronSquareMesh2D.HorizontalDirection.RIGHT,
                        NeuronSquareMesh2D.VerticalDirection.DOWN);

                // Compute diagonal mean.
                final double diagonalMean;
                // The corner value averages two crossing distances: the node to its down-right
                // neighbour, and its right neighbour to its lower neighbour. For example, 4 and 2
                // give 0.5 * (4 + 2) = 3, while a missing pair counts as 0 but is still halved, so
                // 4 alone gives 2.
                if (diagonal == null) {
                    // No diagonal neighbour found.
                    diagonalMean = 0;
                } else {
                    diagonalMean = distance.compute(current.getFeatures(),
                            diagonal.getFeatures());
                }

                // Compute left-right and top-bottom mean.
                final double horizontalMean;
                if (right != null &&
                        below != null) {
                    horizontalMean =
                            distance.compute(right.getFeatures(),
                                    below.getFeatures());
                } else {
                    horizontalMean = 0;
                }

                // Set current value.
                uMatrix[uRow + 1 + 1][uCol + 1 + 1] = 0.5 * (diagonalMean + horizontalMean);
            }
        }

        // Copy values on bottom row to top row.
        // Top and bottom of vertical cylinder.
        final int lastUrow = uMatrix.length - 1;
        final int lastUcol = uMatrix[0].length - 1;
        // Assigns the array reference, so row 0 and the last row become the same array object and
        // a later write to either shows in both.
        uMatrix[0] = uMatrix[lastUrow];
        // Runs over rows 0 to lastUrow - 1 only, but because row 0 is the last row's array, the
        // last row also gets column 0 copied from its last column.
        for (int row = 0; row < lastUrow; row++) {
            // Left and right sides of vertical cylinder.
            uMatrix[row][0] = uMatrix[row][lastUcol];
        }

        return uMatrix;
    }

    @Override
    public double[][] distanceMatrix(NeuronSquareMesh2D map) {
        // Map sizes are read on each call, so one instance can serve maps of different dimensions.
        if (interleaved) {
            return interleavedDistances(map);
        } else {
            return neighbourMeanDistances(map);
        }
    }
}

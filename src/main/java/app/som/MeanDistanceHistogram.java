package app.som;

import org.apache.commons.math3.ml.distance.DistanceMeasure;

import org.apache.commons.math3.ml.neuralnet.MapUtils;
import org.apache.commons.math3.ml.neuralnet.Neuron;
import org.apache.commons.math3.ml.neuralnet.twod.NeuronSquareMesh2D;

/**
 * Create a histogram of the average distance between the nodes and the data
 * with witch those are associated.
 */
public class MeanDistanceHistogram implements HistogramCalculator {

    private final DistanceMeasure distance;

    /**
     * Creates a histogram calculator with the specified measurement.
     *
     * @param distance measure to find belonging node in the SOM and to compute within-node distances
     */
    public MeanDistanceHistogram(DistanceMeasure distance) {
        this.distance = distance;
    }

    @Override
    public double[][] histogram(NeuronSquareMesh2D map, Iterable<double[]> data) {
        final int rows = map.getNumberOfRows();
        final int cols = map.getNumberOfColumns();
        final NodeIndex index = new NodeIndex(map);

        final int[][] counts = new int[rows][cols];
        double[][] histogram = new double[rows][cols];

        for (double[] sample : data) {
            final Neuron bmu = MapUtils.findBest(sample, map, distance);
            final NodeIndex.NodeCoordinate bmuPosition = index.lookup(bmu);

            final int bmuRow = bmuPosition.getRow();
            final int bmuCol = bmuPosition.getColumn();

            ++counts[bmuRow][bmuCol];

            // Distances from each sample to its best-matching neuron's features are summed per
            // cell, and counts tracks how many were added.
            histogram[bmuRow][bmuCol] += distance.compute(sample, bmu.getFeatures());
        }

        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                final int count = counts[row][col];
                // Cells with no samples keep 0 instead of 0 / 0. Example: distances 1.0 and 3.0 at
                // one node give 2.0.
                if (count != 0) {
                    histogram[row][col] = histogram[row][col] / count;
                }
            }
        }

        return histogram;
    }
}

package app.som;

import org.apache.commons.math3.ml.distance.DistanceMeasure;

import org.apache.commons.math3.ml.neuralnet.MapUtils;
import org.apache.commons.math3.ml.neuralnet.Neuron;
import org.apache.commons.math3.ml.neuralnet.twod.NeuronSquareMesh2D;

/**
 * Create a histogram by finding the belonging nodes in the map of the given samples.
 * The histogram can be normalized or just cardinality of data sets belonging to each node.
 * The histogram has the same topology as the map.
 */
public class HitHistogram implements HistogramCalculator {

    private final boolean normalize;
    private final DistanceMeasure distance;

    /**
     * Creates a Hits histogram calculator with the specified normalization option and distance.
     *
     * @param normalize normalize output or just get the cardinality
     * @param distance  measure to find belonging node in the SOM
     */
    public HitHistogram(boolean normalize, DistanceMeasure distance) {
        this.normalize = normalize;
        this.distance = distance;
    }

    @Override
    public double[][] histogram(NeuronSquareMesh2D map, Iterable<double[]> data) {
        final int rows = map.getNumberOfRows();
        final int cols = map.getNumberOfColumns();
        final NodeIndex index = new NodeIndex(map);

        double[][] histogram = new double[rows][cols];
        int nbData = 0;

        // Each sample adds 1 to the cell of its best-matching neuron, so the cells sum to the
        // number of samples.
        for (double[] sample : data) {
            final Neuron bmu = MapUtils.findBest(sample, map, distance);
            final NodeIndex.NodeCoordinate bmuPosition = index.lookup(bmu);

            final int bmuRow = bmuPosition.getRow();
            final int bmuCol = bmuPosition.getColumn();

            histogram[bmuRow][bmuCol]++;
            nbData++;
        }

        // Dividing by the total makes the cells sum to 1: 3 samples at (0, 0) and 1 at (1, 1) give
        // 0.75 and 0.25. With no samples, every cell becomes NaN (0.0 / 0).
        if (normalize) {
            for (int row = 0; row < rows; row++) {
                for (int col = 0; col < cols; col++) {
                    histogram[row][col] = histogram[row][col] / nbData;
                }
            }
        }

        return histogram;
    }

}

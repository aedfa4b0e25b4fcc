package app.som;

import org.apache.commons.math3.ml.distance.DistanceMeasure;

import org.apache.commons.math3.exception.NumberIsTooSmallException;
import org.apache.commons.math3.ml.neuralnet.MapUtils;
import org.apache.commons.math3.ml.neuralnet.Neuron;
import org.apache.commons.math3.ml.neuralnet.twod.NeuronSquareMesh2D;

/**
 * Create a histogram by finding the belonging nodes in the map of the given samples.
 * The histogram has the same topology as the map.
 */
public class NeighbourHistogram implements HistogramCalculator {

    private final int neighbourCount;
    private final DistanceMeasure distance;
    private final double weight;

    /**
     * Creates a neighbor histogram calculator with the specified measurement.
     *
     * @param neighbourCount number of neighbors that should be consider (map size must be at least equal to this value)
     * @param distance       measure to find nearest neighbors
     */
    public NeighbourHistogram(int neighbourCount, DistanceMeasure distance) {
        this.neighbourCount = neighbourCount;
        this.distance = distance;

        double sum = 0.0;
        for (int i = 0; i < neighbourCount; i++) {
            sum += (neighbourCount - i);
        }
        // sum is n + (n - 1) + ... + 1 = n(n + 1) / 2. For n = 3 it is 6, so weight is 1/6. With n
        // = 0, weight is infinite, but the loop in histogram never runs.
        weight = 1 / sum;
    }

    @Override
    public double[][] histogram(NeuronSquareMesh2D map, Iterable<double[]> data) {
        final int rows = map.getNumberOfRows();
        final int cols = map.getNumberOfColumns();
        final int mapSize = rows * cols;

        // A map with fewer nodes than neighbourCount would index past the sorted array, so this
        // throws NumberIsTooSmallException before sorting.
        if (mapSize < neighbourCount) {
            throw new NumberIsTooSmallException(mapSize,
                    neighbourCount,
                    true);
        }

        final NodeIndex index = new NodeIndex(map);

        double[][] histogram = new double[rows][cols];
        for (double[] sample : data) {
            final Neuron[] neighbours = MapUtils.sort(sample, map.getNetwork(), distance);

            for (int i = 0; i < neighbourCount; i++) {
                final NodeIndex.NodeCoordinate coord = index.lookup(neighbours[i]);
                final int row = coord.getRow();
                final int col = coord.getColumn();
                // The i-th nearest node gets (n - i) * weight. For n = 3 that is 3/6, 2/6 and 1/6,
                // so each sample adds 1 in total.
                histogram[row][col] += (neighbourCount - i) * weight;
            }
        }

        return histogram;
    }

}

package app.som;

import org.apache.commons.math3.ml.distance.DistanceMeasure;

import org.apache.commons.math3.ml.neuralnet.MapUtils;
import org.apache.commons.math3.ml.neuralnet.Network;
import org.apache.commons.math3.ml.neuralnet.Neuron;
import org.apache.commons.math3.ml.neuralnet.twod.NeuronSquareMesh2D;
import org.apache.commons.math3.util.Pair;

/**
 * Create a histogram by computing a binary value between each sample and the closest and second
 * closest nodes on the map.
 * The output matrix has the same topology as the map.
 */
public class ConnectivityHistogram implements HistogramCalculator {

    private final boolean normalize;
    private final DistanceMeasure distance;

    /**
     * Creates a connectivity histogram calculator with the specified normalization option and distance.
     *
     * @param normalize normalize output or just provide cardinality
     * @param distance  measure to compute distance
     */
    public ConnectivityHistogram(boolean normalize, DistanceMeasure distance) {
        this.normalize = normalize;
        this.distance = distance;
    }

    @Override
    public double[][] histogram(NeuronSquareMesh2D map, Iterable<double[]> data) {
        final int rows = map.getNumberOfRows();
        final int cols = map.getNumberOfColumns();
        final Network topology = map.getNetwork();
        final NodeIndex index = new NodeIndex(map);

        final int[][] counts = new int[rows][cols];
        double[][] histogram = new double[rows][cols];

        for (double[] sample : data) {
            final Pair<Neuron, Neuron> bm = MapUtils.findBestAndSecondBest(sample,
                    map,
                    distance);
            // The cell is chosen from the neuron returned by getFirst(). The neuron from getSecond()
            // is only tested against that neuron's neighbours.
            final Neuron bmu = bm.getFirst();
            final NodeIndex.NodeCoordinate bmuPosition = index.lookup(bmu);

            final int bmuRow = bmuPosition.getRow();
            final int bmuCol = bmuPosition.getColumn();

            ++counts[bmuRow][bmuCol];

            final Neuron second = bm.getSecond();
            // A sample scores 1 only when the two neurons are not adjacent in the network
            // topology.
            if (!topology.getNeighbours(bmu).contains(second)) {
                ++histogram[bmuRow][bmuCol];
            }
        }

        // Normalising gives the share of a cell's samples that scored: 1 of 4 gives 0.25. Cells
        // with no samples become NaN (0.0 / 0).
        if (normalize) {
            for (int row = 0; row < rows; row++) {
                for (int col = 0; col < cols; col++) {
                    histogram[row][col] = histogram[row][col] / counts[row][col];
                }
            }
        }

        return histogram;
    }

}

package app.som;

import org.apache.commons.math3.ml.neuralnet.twod.NeuronSquareMesh2D;

/**
 * Generic computation of a matrix of a specific measurement in the SOM.
 * The histogram has the same topology as the map.
 */
public interface HistogramCalculator {
    /**
     * The result is indexed [row][column] like the map, with one cell per node.
     */
    double[][] histogram(NeuronSquareMesh2D map, Iterable<double[]> data);
}

package app.som;

import org.apache.commons.math3.ml.neuralnet.twod.NeuronSquareMesh2D;

/**
 * Generic computation of a matrix of a specific measurement in the SOM.
 */
public interface DistanceMatrixCalculator {

    /**
     * Size varies: UMatrix may return (2 * rows + 1) by (2 * cols + 1).
     */
    double[][] distanceMatrix(NeuronSquareMesh2D map);
}

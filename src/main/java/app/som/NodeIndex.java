package app.som;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.math3.exception.MathIllegalStateException;
import org.apache.commons.math3.ml.neuralnet.Neuron;
import org.apache.commons.math3.ml.neuralnet.twod.NeuronSquareMesh2D;

/**
 * Miniature index to relate Neuron to index (coordinates) in rectangular map
 */
public class NodeIndex {

    /**
     * The map is keyed by neuron identifier, so lookups depend on identifiers, not on Neuron
     * object identity.
     */
    private final Map<Long, NodeCoordinate> indexByKey = new HashMap<Long, NodeCoordinate>();

    public NodeIndex(NeuronSquareMesh2D map) {
        final int rows = map.getNumberOfRows();
        final int cols = map.getNumberOfColumns();

        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                final Long key = map.getNeuron(r, c).getIdentifier();
                // Two neurons sharing an identifier would map to one cell, so a repeat throws
                // MathIllegalStateException instead of overwriting the first.
                if (indexByKey.get(key) != null) throw new MathIllegalStateException();
                indexByKey.put(key, new NodeCoordinate(r, c));
            }
        }
    }

    public NodeCoordinate lookup(Neuron node) {
        // This returns null for a neuron whose identifier is not in this map.
        return indexByKey.get(node.getIdentifier());
    }

    public static class NodeCoordinate {
        private final int row;
        private final int column;

        public NodeCoordinate(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getColumn() {
            return column;
        }

        public int getRow() {
            return row;
        }
    }
}

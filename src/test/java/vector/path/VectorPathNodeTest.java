/*
 * Checks how VectorPathNode keeps the path data set on it, using arrays made by path that differ
 * only in the end point of their L command.
 */
package vector.path;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import q2.j_2;

public class VectorPathNodeTest {
    static j_2[] path(float x, float y) {
        return new j_2[] {new j_2('M', new float[] {0, 0}), new j_2('L', new float[] {x, y}), new j_2('z', new float[0])};
    }

    /**
     * Compares fields a and b element by element with zero float tolerance, so stored numbers must
     * match exactly.
     */
    static void assertPathEquals(j_2[] expected, j_2[] actual) {
        assertEquals(expected.length, actual.length);
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i].a, actual[i].a);
            assertArrayEquals(expected[i].b, actual[i].b, 0f);
        }
    }

    @Test
    public void pathDataSetOnANodeReadsBackEqual() {
        VectorPathNode node = new VectorPathNode() { };
        j_2[] first = path(10, 5);
        node.setPathData(first);
        j_2[] held = node.getPathData();
        assertPathEquals(first, held);
        // Equal but not the same object, so setPathData stores its own command objects rather than
        // the caller's.
        assertNotSame(first[1], held[1]);

        // The same commands update the nodes in place; other commands replace them.
        node.setPathData(path(20, 8));
        // path(20, 8) has the same letters M, L and z as before, so the node keeps the very array
        // it returned earlier.
        assertSame(held, node.getPathData());
        assertPathEquals(path(20, 8), node.getPathData());
        j_2[] other = {new j_2('M', new float[] {1, 1}), new j_2('z', new float[0])};
        node.setPathData(other);
        assertPathEquals(other, node.getPathData());
    }
}

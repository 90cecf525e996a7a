/*
 * Holds a named path as an array of path nodes, with a version and a flag field, and either
 * replaces that array or overwrites it in place when new data arrives.
 */
package vector.path;

public abstract class VectorPathNode extends n4.i_2 {
    public q2.j_2[] pathData = null;
    public int pathFlags = 0;
    public String pathName;
    public int pathVersion;

    public VectorPathNode() {}

    public q2.j_2[] getPathData() {
        return this.pathData;
    }

    public String getPathName() {
        return this.pathName;
    }

    public void setPathData(q2.j_2[] nodesObj) {
        // When ke.l_2.h rejects the pair, the array is replaced by the result of ke.l_2.o for the
        // new nodes.
        if (!ke.l_2.h(this.pathData, nodesObj)) {
            this.pathData = ke.l_2.o(nodesObj);

        } else {
            // Same shape: copy the values into the existing nodes.
            q2.j_2[] pathNodesTarget = this.pathData;

            // Each node's a and every element of its b are written into the existing objects, so
            // holders of the old array see the new values; each target b must be at least as long
            // as the source.
            for (int i = 0 ; i < nodesObj.length ; i++) {
                pathNodesTarget[i].a = nodesObj[i].a;
                int j = 0;
                while (j < (nodesObj[i].b).length) {
                    pathNodesTarget[i].b[j] = (nodesObj[i]).b[j];
                    j++;
                }
            }
        }
    }

    public VectorPathNode(VectorPathNode parent) {
        this.pathName = parent.pathName;
        this.pathVersion = parent.pathVersion;
        // pathFlags is not taken from the parent and starts at 0 here.
        this.pathData = ke.l_2.o(parent.pathData);
    }
}

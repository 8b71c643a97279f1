package resizer;

/**
 * a plain x, y pair of pixel positions
 */
public class SimplePoint {
    /**
     * x and y position
     */
    public int x, y;

    /**
     * constructor
     */
    public SimplePoint(int x, int y) {
	this.x = x;
	this.y = y;
    }
}

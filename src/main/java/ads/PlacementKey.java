package ads;

/**
 * The key that names a placement.
 */
public class PlacementKey extends Placement {
}

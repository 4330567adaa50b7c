package ads;

/**
 * Where an ad is shown.
 */
public class Placement {
}

package I2;

/**
 * Stand-in for Material's ShapeAppearanceModel (obfuscated I2.k_2): the corner size of a shape.
 */
public final class k_2 {
    public float cornerSize;
}

package I2;

/**
 * Stand-in for Material's Shapeable (obfuscated I2.v_2).
 */
public interface v_2 {
    void setShapeAppearanceModel(k_2 shapeAppearanceModel);
}

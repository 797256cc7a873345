/*
 * Contract for building an axis's tick list from domain values, range, axis position and pixel
 * size; TickCalculator implements it.
 */
package unnamed;

import java.util.List;

public interface TickGenerator {
    List calculateTicks(List<ValueLabel> originalDomainValues, Bounds originalDomainRange, int axisPosition,
                                    Size size, BooleanHolder booleanHolder,
                                    AxisRenderContext axisRenderContext, ScaleConfig scaleConfig,
                                    boolean isUpdate);
}

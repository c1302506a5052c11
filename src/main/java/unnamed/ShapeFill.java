/*
 * Immutable model of a fill on a Lottie shape: name, whether the fill is enabled, the path fill
 * rule, optional animated color and opacity, and a hidden flag. When the renderer asks for
 * content, toContent wraps these values in the Lottie library's own ShapeFill model and builds a
 * FillContent bound to the given drawable and layer.
 */
package unnamed;

import android.graphics.Path;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.FillContent;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * Represents a simple fill on a shape.
 */
public class ShapeFill implements ContentModel {
  private final String name;
  private final boolean fillEnabled;
  private final Path.FillType fillType;
  /**
   * Either animatable may be null; the constructor stores them as given without substituting
   * defaults.
   */
  @Nullable private final AnimatableColorValue color;
  @Nullable private final AnimatableIntegerValue opacity;
  private final boolean hidden;

  public ShapeFill(
      String name, boolean fillEnabled, Path.FillType fillType, @Nullable AnimatableColorValue color,
      @Nullable AnimatableIntegerValue opacity, boolean hidden) {
    this.name = name;
    this.fillEnabled = fillEnabled;
    this.fillType = fillType;
    this.color = color;
    this.opacity = opacity;
    this.hidden = hidden;
  }

  public String getName() {
    return name;
  }

  @Nullable public AnimatableColorValue getColor() { return color; }

  @Nullable public AnimatableIntegerValue getOpacity() { return opacity; }

  public Path.FillType getFillType() { return fillType; }

  public boolean isHidden() {
    return hidden;
  }

  /**
   * All six fields are copied into com.airbnb.lottie.model.content.ShapeFill in the same order as
   * this constructor takes them.
   */
  @Override public Content toContent(LottieDrawable drawable, BaseLayer layer) {

        // Each call builds a new FillContent bound to the given drawable and layer.
        return new FillContent(drawable, layer, new com.airbnb.lottie.model.content.ShapeFill(name, fillEnabled, fillType, color, opacity, hidden));
    }

  @Override public String toString() { return "ShapeFill{" + "color=" + ", fillEnabled=" +  fillEnabled + '}'; }
}

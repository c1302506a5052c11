/*
 * Reads one polystar shape object from a Lottie JSON stream and builds a PolystarShape from the
 * fields it finds. Each recognised key is matched by its position in NAMES and parsed into a
 * local. Unknown keys are skipped together with their values. Fields absent from the JSON reach
 * the constructor as null, or as false for hidden. The method reads until hasNext is false and
 * neither opens nor closes the object, so the caller must position the reader inside it and
 * consume the end.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.parser.AnimatablePathValueParser;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * 形状解析相关类
 */
class PolystarShapeParser {

	private static final JsonReader.Options NAMES = JsonReader.Options.of("",
			"", "", "", "", "", "",
			"", "", "");

	private PolystarShapeParser() {
	}

	static PolystarShape parse(JsonReader reader, LottieComposition composition)
			throws IOException {
		String name = null;
		PolystarShape.Type type = null;
		AnimatableFloatValue pointsAnimation = null;
		AnimatableValue<PointF, PointF> positionAnimation = null;
		AnimatableFloatValue rotationAnimation = null;
		AnimatableFloatValue innerRadiusAnimation = null;
		AnimatableFloatValue outerRadiusAnimation = null;
		AnimatableFloatValue innerRoundednessAnimation = null;
		AnimatableFloatValue outerRoundednessAnimation = null;
		boolean hidden = false;

		while (reader.hasNext()) {
			// selectName returns the index of the matched entry in NAMES, or -1 for an unmatched
			// name, which falls to default.
			switch (reader.selectName(NAMES)) {
				case 0:
					name = reader.nextString();
					break;
				case 1:
					type = PolystarShape.Type.forValue(reader.nextInt());
					break;
				case 2:
					// With isDp false, points, rotation and both roundness values are kept as
					// authored. The two-argument overload used for the radii applies density
					// scaling.
					pointsAnimation = AnimatableValueParser.parseFloat(reader, composition, false);
					break;
				case 3:
					positionAnimation = AnimatablePathValueParser.parse(reader, composition);
					break;
				case 4:
					rotationAnimation = AnimatableValueParser.parseFloat(reader, composition, false);
					break;
				case 5:
					outerRadiusAnimation = AnimatableValueParser.parseFloat(reader, composition);
					break;
				case 6:
					outerRoundednessAnimation = AnimatableValueParser.parseFloat(reader, composition, false);
					break;
				case 7:
					innerRadiusAnimation = AnimatableValueParser.parseFloat(reader, composition);
					break;
				case 8:
					innerRoundednessAnimation = AnimatableValueParser.parseFloat(reader, composition, false);
					break;
				case 9:
					hidden = reader.nextBoolean();
					break;
				default:
					// Both the name and its value must be skipped to keep the reader in step for
					// the next hasNext.
					reader.skipName();
					reader.skipValue();
			}
		}

		// The constructor takes the inner radius before the outer, which is a different order from
		// the key cases above.
		return new PolystarShape(name, type, pointsAnimation, positionAnimation, rotationAnimation,
				innerRadiusAnimation, outerRadiusAnimation, innerRoundednessAnimation,
				outerRoundednessAnimation, hidden);
	}
}

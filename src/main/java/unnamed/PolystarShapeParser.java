package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.content.PolystarShape;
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

	static PolystarShape parse(JsonReader reader, Composition composition)
			throws IOException {
		String name = null;
		PolystarShape.Type type = null;
		FloatAnimation pointsAnimation = null;
		AnimatableProperty<PointF, PointF> positionAnimation = null;
		FloatAnimation rotationAnimation = null;
		FloatAnimation innerRadiusAnimation = null;
		FloatAnimation outerRadiusAnimation = null;
		FloatAnimation innerRoundednessAnimation = null;
		FloatAnimation outerRoundednessAnimation = null;
		boolean hidden = false;

		while (reader.e()) {
			switch (reader.a(NAMES)) {
				case 0:
					name = reader.i();
					break;
				case 1:
					type = PolystarShape.Type.forValue(reader.l());
					break;
				case 2:
					pointsAnimation = FloatAnimationParser.parse(reader, composition, false);
					break;
				case 3:
					positionAnimation = PositionParser.parsePosition(reader, composition);
					break;
				case 4:
					rotationAnimation = FloatAnimationParser.parse(reader, composition, false);
					break;
				case 5:
					outerRadiusAnimation = FloatAnimationParser.parse(reader, composition);
					break;
				case 6:
					outerRoundednessAnimation = FloatAnimationParser.parse(reader, composition, false);
					break;
				case 7:
					innerRadiusAnimation = FloatAnimationParser.parse(reader, composition);
					break;
				case 8:
					innerRoundednessAnimation = FloatAnimationParser.parse(reader, composition, false);
					break;
				case 9:
					hidden = reader.j();
					break;
				default:
					reader.h();
					reader.m();
			}
		}

		return new PolystarShape(name, type, pointsAnimation, positionAnimation, rotationAnimation,
				innerRadiusAnimation, outerRadiusAnimation, innerRoundednessAnimation,
				outerRoundednessAnimation, hidden);
	}
}

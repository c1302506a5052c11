/*
 * Holds settings for drawing a piece of text: size, line spacing, alignment, line count, font
 * flags, a callback and a view or paint to measure with. Setters return this so calls can be
 * chained. The text goes to TextStyleBase, whose alignY and level fields this class also sets.
 */
package unnamed;

import android.text.TextPaint;
import android.widget.TextView;

/**
 * 
 *  用户样式文字
 *
 */

public class TextStyle extends TextStyleBase
{

	/**
	 * 行数
	 */
	private int lineCount = 0;
	/**
	 * 对齐方式
	 */
	private int alignment;
	/**
	 * 字体大小
	 */
	private int size;
	
	private float lineSpacing;
	
	private boolean italic;
	
	private boolean bold;
	
	private boolean underline;
	
	private boolean strikethrough;
	
	private TextCallback callback;
	
	private TextView view;
	
	private TextPaint paint;

	
	/**
	 * Fields not set by a constructor keep Java defaults: size and lineSpacing 0, all flags false,
	 * and view, paint and callback null.
	 */
	public TextStyle(String text) {
		super(text);
	}
	
	public TextStyle(String text, int size) {
		this(text);
		this.size = size;
	}
	
	public TextStyle(String text, int size, float lineSpacing) {
		this(text);
		this.size = size;
		this.lineSpacing = lineSpacing;
	}
	
	/**
	 * The parameter algin sets alignY, not the alignment field; the paint is taken from the view
	 * only when the view is non-null.
	 */
	public TextStyle(String text, int size, float lineSpacing, int algin, TextView textView) {
		this(text);
		this.size = size;
		this.lineSpacing = lineSpacing;
		this.alignY = algin;
		this.view = textView;
		if(textView != null) {
			this.paint = textView.getPaint();
		}
	}
	
	/**
	 * The enable methods only turn flags on; nothing here turns one off again.
	 */
	public TextStyle enableItalic() {
		italic = true;
		return this;
	}
	
	public TextStyle enableBold() {
		bold = true;
		return this;
	}
	
	public TextStyle enableUnderline() {
		underline = true;
		return this;
	}
	
	public TextStyle enableStrikethrough() {
		strikethrough = true;
		return this;
	}
	
	public TextStyle setLineCount(int lineCount) {
		this.lineCount = lineCount;
		return this;
	}
	
	public TextStyle setAlignment(int alignment) {
		this.alignment = alignment;
		return this;
	}
	
	public TextStyle setSize(int size) {
		this.size = size;
		return this;
	}
	
	public TextStyle setLineSpacing(float lineSpacing) {
		this.lineSpacing = lineSpacing;
		return this;
	}

	public TextStyle setCallback(TextCallback callback) {
		this.callback = callback;
		return this;
	}
	
	/**
	 * Given a null view, view becomes null but any previously bound paint is kept.
	 */
	public TextStyle bindView(TextView view, int alignY) {
		this.view = view;
		if(view != null) {
			this.paint = view.getPaint();
		}
		this.alignY = alignY;
		return this;
	}
	
	/**
	 * Any bound view stays as it is; only the paint and alignY change.
	 */
	public TextStyle bindPaint(TextPaint paint, int alignY) {
		this.paint = paint;
		this.alignY = alignY;
		return this;
	}
	
	public TextStyle setLevel(int level) {
		this.level = level;
		return this;
	}

	public int getSize() {
		return size;
	}

	public int getAlignment() {
		return alignment;
	}

	public float getLineSpacing() {
		return lineSpacing;
	}

	public boolean isBold() {
		return bold;
	}

	public boolean isItalic() {
		return italic;
	}
	
	public boolean isUnderline() {
		return underline;
	}

	public boolean isStrikethrough() {
		return strikethrough;
	}
	
	public int getLineCount() {
		return lineCount;
	}
	
	public TextView getView() {
		return this.view;
	}
	
	public TextPaint getPaint() {
		return this.paint;
	}
	
	public TextCallback getCallback() {
		return callback;
	}


	
}

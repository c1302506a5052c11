/*
 * Reads and writes plain text on the system clipboard. Reading returns only the first item's text
 * and gives null when the service, clip, item or text is missing. Writing does nothing when there
 * is no clipboard service.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {

  public static String getClipboardText(Context context) {
    ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    if (manager == null) {
      return null;
    }
    ClipData data = manager.getPrimaryClip();
    if (data != null && data.getItemCount() > 0) {
      ClipData.Item item = data.getItemAt(0);
      if (item != null) {
        CharSequence text = item.getText();
        if (text != null) {
          return text.toString();
        }
      }
    }
    return null;
  }

  public static void setClipboardText(Context context, String content) {
    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    // The label is a fixed description; only content is the copied text.
    ClipData clip = ClipData.newPlainText("Label", content);
    if (cm != null) {
      cm.setPrimaryClip(clip);
    }
  }
}

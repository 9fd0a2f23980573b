// Stand-in for io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip (with its Builder and
// OnDismissListener), a library no registry these machines reach serves. Written from the app's own
// calls: new Builder(context) (in gTools.toolTip), then anchorView, text, gravity,
// onDismissListener, build() and show(). modal(boolean) is the one option gTools.toolTip can set.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A text bubble in a PopupWindow, centred below the anchor view (or above it for Gravity.TOP).
 * A tap on it or outside it closes it, and closing calls the dismiss listener.
 */
public class SimpleTooltip {

  public interface OnDismissListener {
    void onDismiss(SimpleTooltip tooltip);
  }

  private final View anchor;
  private final int gravity;
  private final TextView content;
  private final PopupWindow popup;
  private final int margin;

  private SimpleTooltip(Builder b) {
    anchor = b.anchor;
    gravity = b.gravity;
    float dp = b.context.getResources().getDisplayMetrics().density;
    margin = (int) (8 * dp);
    content = new TextView(b.context);
    content.setText(b.text);
    content.setTextColor(Color.WHITE);
    content.setTextSize(14);
    int pad = (int) (10 * dp);
    content.setPadding(pad, pad, pad, pad);
    GradientDrawable back = new GradientDrawable();
    back.setColor(Color.rgb(48, 48, 48));
    back.setCornerRadius(6 * dp);
    content.setBackground(back);
    popup = new PopupWindow(content);
    popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    popup.setOutsideTouchable(true);
    // Modal: the popup takes key focus, so BACK closes the tooltip instead of the screen.
    popup.setFocusable(b.modal);
    content.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
    final OnDismissListener listener = b.dismissListener;
    if (listener != null) {
      popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
          listener.onDismiss(SimpleTooltip.this);
        }
      });
    }
  }

  /** Shows the bubble once the anchor has been laid out. */
  public void show() {
    anchor.post(new Runnable() {
      @Override
      public void run() {
        place();
      }
    });
  }

  public void dismiss() {
    popup.dismiss();
  }

  private void place() {
    View root = anchor.getRootView();
    int maxWidth = Math.max(0, root.getWidth() - 2 * margin);
    content.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    int w = content.getMeasuredWidth();
    int h = content.getMeasuredHeight();
    int[] at = new int[2];
    anchor.getLocationOnScreen(at);
    int x = at[0] + anchor.getWidth() / 2 - w / 2;
    x = Math.max(margin, Math.min(x, root.getWidth() - margin - w));
    int y = gravity == Gravity.TOP ? at[1] - h : at[1] + anchor.getHeight();
    popup.setWidth(w);
    popup.setHeight(h);
    popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
  }

  public static class Builder {

    private final Context context;
    private View anchor;
    private CharSequence text = "";
    private int gravity = Gravity.BOTTOM;
    private OnDismissListener dismissListener;
    private boolean modal;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder anchorView(View anchor) {
      this.anchor = anchor;
      return this;
    }

    public Builder text(CharSequence text) {
      this.text = text;
      return this;
    }

    /** Gravity.TOP puts the bubble above the anchor; anything else below it. */
    public Builder gravity(int gravity) {
      this.gravity = gravity;
      return this;
    }

    public Builder onDismissListener(OnDismissListener listener) {
      this.dismissListener = listener;
      return this;
    }

    public Builder modal(boolean modal) {
      this.modal = modal;
      return this;
    }

    public SimpleTooltip build() {
      return new SimpleTooltip(this);
    }
  }
}

/*
 * Shows a list of messages one line at a time by flipping between TextViews. setMessages posts the
 * reset to the view's message queue, where it clears children and animations, adds a view for the
 * first message, loads the in and out animations and starts flipping. The in-animation's listener
 * then appends the next message's view at the end of each flip. Children grow until there is one
 * per message, and ViewFlipper loops over them from then on. Interval, animation duration and text
 * colour come from styled attributes read once in the constructor.
 */
package com.velvenor.managebuilding.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.velvenor.managebuilding.R;

import java.util.List;

/**
 * ViewFlipper that cycles single-line text messages, adding each next message as a child when an
 * in-animation ends, until every message has one child.
 */
public class MarqueeView extends ViewFlipper {

    /**
     * Attribute values; each stays 0 when its attribute is absent.
     */
    private int interval;
    private int animationDuration;
    private int textColor;
    /**
     * Index of the message whose view is added next; wraps to 0 after the last.
     */
    private int currentIndex;

    /**
     * Set while an in-animation runs; an in-animation that starts while it is still set is
     * cancelled.
     */
    private boolean isAnimating;

    private Context context;
    private List<String> messages;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        this.context = context;

        // Values are read by position in MarqueeViewStyle, so the indices must follow that
        // attribute order.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle);
        interval = typedArray.getInteger(0, interval);
        animationDuration = typedArray.getInteger(1, animationDuration);
        textColor = typedArray.getColor(3, textColor);
        typedArray.recycle();

        setFlipInterval(interval);
    }

    public void setMessages(final List<String> messages) {

        // A null or empty list is ignored, and the current children keep showing.
        if (messages != null && messages.size() > 0) {

            MarqueeView.this.post(new Runnable() {
                @Override
                public void run() {
                    MarqueeView.this.removeAllViews();
                    MarqueeView.this.clearAnimation();

                    currentIndex = 0;
                    MarqueeView.this.messages = messages;
                    addView(createTextView(currentIndex, MarqueeView.this.messages));
                    loadFlipAnimations();
                    startFlipping();

                    // The listener goes on the animation just loaded, so each setMessages call
                    // attaches it afresh.
                    if (getInAnimation() != null) {
                        getInAnimation().setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                if (isAnimating) {
                                    animation.cancel();
                                }
                                isAnimating = true;
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {

                                // With three messages, the first flip ends with currentIndex 1 and
                                // one child, so message 1 is added, and the next flip adds message
                                // 2. Then currentIndex wraps to 0, and a child count of 3 stops
                                // further adds.
                                currentIndex++;
                                if (currentIndex >= MarqueeView.this.messages.size()) {
                                    currentIndex = 0;
                                }
                                if (getChildCount() < MarqueeView.this.messages.size()) {
                                    addView(createTextView(currentIndex, MarqueeView.this.messages));
                                }

                                isAnimating = false;
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }
                }
            });
        }
    }

    private TextView createTextView(int position, List<? extends Object> messages) {
        TextView textView = new TextView(context);
        textView.setText(messages.get(position).toString());
        textView.setTextSize(14);
        textView.setTextColor(textColor);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        return textView;
    }

    private void loadFlipAnimations() {
        // animationDuration overrides the duration in the animation resources.
        Animation in = AnimationUtils.loadAnimation(getContext(), R.anim.marqueeview_enter);
        in.setDuration(animationDuration);
        setInAnimation(in);

        Animation out = AnimationUtils.loadAnimation(getContext(), R.anim.marqueeview_leave);
        out.setDuration(animationDuration);
        setOutAnimation(out);
    }

    public int getCurrentPosition() {
        if (messages == null || messages.size() == 0) {
            return 0;
        }
        // Children are added in message order (0, 1, 2, ...), so the child shown gives the
        // message shown, also before the first flip.
        return getDisplayedChild() % messages.size();
    }
}

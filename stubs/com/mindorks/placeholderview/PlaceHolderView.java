/*
 * Stand-in for the PlaceHolderView library, which no registry serves: a vertical list of items,
 * each a plain object described by the annotations in the annotations package. @Layout names the
 * item's layout, @View fields get the views with those ids, @Click methods run when their view is
 * clicked and @Resolve methods run once the item is bound.
 */
package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class PlaceHolderView extends LinearLayout {

    public PlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public PlaceHolderView addView(final Object item) {
        View view = LayoutInflater.from(getContext()).inflate(item.getClass().getAnnotation(Layout.class).value(), this, false);
        try {
            for (Field field : item.getClass().getDeclaredFields()) {
                com.mindorks.placeholderview.annotations.View bind = field.getAnnotation(com.mindorks.placeholderview.annotations.View.class);
                if (bind != null) {
                    field.setAccessible(true);
                    field.set(item, view.findViewById(bind.value()));
                }
            }
            for (final Method method : item.getClass().getDeclaredMethods()) {
                method.setAccessible(true);
                Click click = method.getAnnotation(Click.class);
                if (click != null) {
                    view.findViewById(click.value()).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            invoke(method, item);
                        }
                    });
                }
                if (method.getAnnotation(Resolve.class) != null) {
                    invoke(method, item);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        addView(view);
        return this;
    }

    private static void invoke(Method method, Object item) {
        try {
            method.invoke(item);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

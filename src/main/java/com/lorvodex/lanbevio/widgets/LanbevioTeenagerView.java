/*
 * Empty-state view for teenager mode. Each of its three constructors inflates the same layout into
 * itself and binds the exit button to an ExitClickConsumer. The view therefore behaves the same
 * whether it is built in code or from XML.
 */
package com.lorvodex.lanbevio.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvodex.kidsmode.R;

import app.modules.uikit.click.ClickBinder;

/**
 * 青少年模式下的空状态视图，点击退出按钮跳转到青少年模式密码页
 */
public final class LanbevioTeenagerView extends ConstraintLayout {
    public LanbevioTeenagerView(Context context) {
        super(context);
        // With this view as the root, the inflated children are attached directly to this
        // ConstraintLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.kids_mode_empty_item, this);
        // Must run after inflating, and the layout has to contain kidsModeExitBtn.
        View view = findViewById(R.id.kidsModeExitBtn);
        ClickBinder.bind(view, new ExitClickConsumer<Object>(this));
    }

    public LanbevioTeenagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.kids_mode_empty_item, this);
        View view = findViewById(R.id.kidsModeExitBtn);
        ClickBinder.bind(view, new ExitClickConsumer<Object>(this));
    }

    public LanbevioTeenagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.kids_mode_empty_item, this);
        View view = findViewById(R.id.kidsModeExitBtn);
        ClickBinder.bind(view, new ExitClickConsumer<Object>(this));
    }
}

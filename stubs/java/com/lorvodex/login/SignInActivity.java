package com.lorvodex.login;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvodex.account.net.AccountService;
import com.lorvodex.lanbevio.R;
import com.lorvodex.net.api.XhsApi;

import java.util.HashMap;
import java.util.Map;

import account.AccountManager;
import app.core.platform.thread.SchedulerProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import login.gate.LoginActionManager;

/**
 * STAND-IN for the sign-in screen (the sign-in services are not rebuilt): it takes the
 * xhsdiscover://login link that DelayLoginAction opens, signs in with a phone and password through
 * AccountService against the API server, hands the user to AccountManager.login and resumes the
 * waiting action through LoginActionManager. A refused sign-in shows the server's message; closing
 * the screen without signing in drops the waiting action.
 */
public class SignInActivity extends Activity {
    private Disposable request;
    private boolean signedIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lanbevio_activity_sign_in);
        findViewById(R.id.signInButton).setOnClickListener(v -> signIn());
    }

    private void signIn() {
        Map<String, String> form = new HashMap<>();
        form.put("phone", ((EditText) findViewById(R.id.signInPhone)).getText().toString());
        form.put("password", ((EditText) findViewById(R.id.signInPassword)).getText().toString());
        request = XhsApi.getEdithApi(AccountService.class).loginByPassword(form)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    AccountManager.login(user);
                    signedIn = true;
                    LoginActionManager.instance.resolve(true);
                    finish();
                }, e -> ((TextView) findViewById(R.id.signInError)).setText(e.getMessage()));
    }

    @Override
    protected void onDestroy() {
        if (request != null) {
            request.dispose();
        }
        if (!signedIn) {
            LoginActionManager.instance.resolve(false);
        }
        super.onDestroy();
    }
}

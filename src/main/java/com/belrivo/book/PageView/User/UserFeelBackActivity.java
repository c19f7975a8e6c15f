/*
 * Feedback screen: the user types a message and a contact string, and tapping the enter view
 * copies both into one reusable BookFeedBack, which goes to the presenter unless the message is
 * empty. The presenter reports back through showFeedBack on success or onFailureMsg on a network
 * error, and each of these only shows a toast.
 */
package com.belrivo.book.PageView.User;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivo.book.base.ToolbarActivity;
import com.belrivo.book.mvp.bean.BookFeedBack;
import com.belrivo.book.mvp.present.UserFeelBackPresent;
import com.belrivo.book.util.PageName;
import com.belrivo.framework.net.exception.NetError;
import com.galsanex.main.R;

public class UserFeelBackActivity extends ToolbarActivity<UserFeelBackPresent> {

    @BindView(R.id.feelback_edit)
    EditText feelback_edit;

    @BindView(R.id.conact_you_edit)
    EditText conact_you_edit;

    /**
     * One instance is reused across taps, so each submit overwrites the previous content and title
     * before sending.
     */
    private BookFeedBack info = new BookFeedBack();

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }


    @OnClick(R.id.enter)
    public void onClick(View V) {
        // Keeps the handler tied to the enter view even though that is the only id bound to it.
        if (V.getId() == R.id.enter) {
            checkAndSumbit();
        }
    }

    private void checkAndSumbit(){
        String comtent = feelback_edit.getEditableText().toString();
        String contact = conact_you_edit.getEditableText().toString();
        // Both fields are set before the empty check, so a rejected attempt still updates the
        // stored object; the contact text goes into the title field.
        info.setContent(comtent);
        info.setTitle(contact);
        // TextUtils.isEmpty only rejects a zero-length message, so text made only of spaces is
        // still sent.
        if (TextUtils.isEmpty(comtent)) {
            Toast.makeText(this, getString(R.string.user_feedback_no_message),
                    Toast.LENGTH_LONG).show();
        } else {
            getP().updateFeedback(info);
        }
    }

    public void showFeedBack(){
        Toast.makeText(this, getString(R.string.user_feedback_message), Toast.LENGTH_LONG).show();
    }

    public void onFailureMsg(NetError error) {
        showToast("提交失败");
    }

    @Override
    public UserFeelBackPresent newP() {
        return new UserFeelBackPresent();
    }

    @Override
    public String getPageName() {
        return PageName.FEED_BACK.getValue();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_feelback;
    }
}

/*
 * Shows the experience-machine terms as a language-specific image under a coloured read tip. The
 * user can leave with an OK result only after ticking an agreement row. The row's selected state
 * is the single flag: tapping the row toggles it and dims or brightens the next button, and the
 * next button checks the same flag to either call setResultOk or show a reminder toast.
 */
package com.alretra.drone.activities.home

import android.os.Build
import android.text.Html
import android.text.Spanned
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.R
import com.alretra.drone.databinding.ActExperienceMachineTermsBinding
import com.alretra.drone.utils.Utils

/**
 * 体验机规定页
 */
class ExperienceMachineTermsActivity : BaseActivity<BasePresenter, ActExperienceMachineTermsBinding>() {

    override fun initWidget() {
        var area_experience_machine_tip: Spanned;
        // From API 24 Html.fromHtml takes a mode flag, and older versions use the one-argument
        // form. Both build the read tip in parentheses, coloured #0095eb.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            area_experience_machine_tip = Html.fromHtml(
                "<font color =" + "#0095eb" + ">(" + activity.getString(R.string.terms_experience_read_tip) + ")</font>", Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            area_experience_machine_tip = Html.fromHtml(
                "<font color =" + "#0095eb" + ">(" + activity.getString(R.string.terms_experience_read_tip) + ")</font>"
            );
        }
        mVBind?.tvExperienceMachineTip?.setText(area_experience_machine_tip);

        // When Utils.isLunarCnSetting is true the _cn image is shown, otherwise the _en image.
        if (Utils.isLunarCnSetting()) {
            mVBind?.tvExperienceMachineContent?.setImageResource(R.drawable.img_experience_machine_cn);
        } else {
            mVBind?.tvExperienceMachineContent?.setImageResource(R.drawable.img_experience_machine_en);
        }

        // An alpha of 0.5 marks the next button as not yet allowed and 1 marks it as allowed; this
        // listener keeps that alpha in step with the row's selection.
        mVBind?.llExperienceMachineNextTip?.setOnClickListener {
            if (mVBind?.llExperienceMachineNextTip?.isSelected!!) {
                mVBind?.llExperienceMachineNextTip?.setSelected(false);
                mVBind?.tvExperienceMachineNext?.setAlpha(0.5f);
            } else {
                mVBind?.llExperienceMachineNextTip?.setSelected(true);
                mVBind?.tvExperienceMachineNext?.setAlpha(1f);
            }
        }

        // The button stays clickable while dimmed, so this check is what actually enforces
        // agreement.
        mVBind?.tvExperienceMachineNext?.setOnClickListener {
            if (mVBind?.llExperienceMachineNextTip?.isSelected!!) {
                setResultOk();
            } else {
                showShortToast(R.string.agree_terms_tip);
            }
        }

        // Every opening starts unticked and dimmed, so each visit needs a fresh tick.
        mVBind?.llExperienceMachineNextTip?.setSelected(false);
        mVBind?.tvExperienceMachineNext?.setAlpha(0.5f);
    }

    override fun initPreData(): BasePresenter? {
        return null
    }
}

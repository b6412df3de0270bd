/*
 * Shows a telrorio's pre-live screen for the id passed in the intent. Data flows one way: the view
 * model loads user info, follow status and a recommend list into LiveData, and the observers here
 * redraw the views. Follow and unfollow requests go through RedPacketPresenter, whose success
 * callbacks write the new status back into the view model. The presenter is attached in onCreate
 * before any observer can call it, and detached in onDestroy. LiveEntryManager is marked launching
 * in start and launched at the end of onCreate.
 */
package com.lorvodex.alpha.end.beforelive

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvodex.alpha.R
import com.lorvodex.alpha.base.AlphaBaseActivity
import com.lorvodex.alpha.bean.TelrorioUserInfo
import com.lorvodex.alpha.end.adapter.LiveRecommendTelrorioAdapter
import com.lorvodex.alpha.util.SimpleHorizontalItemDecoration
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.redview.RedViewUserNameView
import com.lorvodex.redview.dialog.DMCAlertDialogBuilder
import com.lorvodex.widgets.XYImageView
import com.lorvodex.android.impression.ImpressionHelper
import lib.shared.live.entry.LiveEntryManager
import app.alpha.follow.RedPacketPresenter
import app.alpha.follow.RedPacketView
import app.presenter.PresenterLifecycle
import lib.shared.live.session.LiveSessionManager
import lib.shared.live.util.LiveHelper
import app.core.alpha.utils.Toast
import lib.core.utils.screen.ScreenUtils
import lib.common.utils.ext.IntentUtils
import app.core.utils.view.ViewUtils

/**
 * Serves as the presenter's view, so the presenter reports follow and unfollow results back
 * through the overrides below.
 */
class AlphaBeforeLiveActivity : AlphaBaseActivity(), RedPacketView {

    private val presenter = RedPacketPresenter()

    /**
     * Built on first access from the recommend list held at that moment. That access happens only
     * in the non-empty branch of the recommend observer, so the captured list is never empty. A
     * click tracks the item's index in that same list, then finishes this screen before opening
     * the chosen room.
     */
    private val recommendAdapter by lazy {
        val recommend = viewModel.recommendLiveData.value ?: ArrayList()
        LiveRecommendTelrorioAdapter(true, recommend, { telrorio ->
            viewModel.trackRecommendClick(recommend.indexOf(telrorio))
            closeSelf()
            LiveHelper.openLiveRoom(activity = this@AlphaBeforeLiveActivity,
                    roomId = telrorio.roomId.toString(), source = "recommend_live_end")
        })
    }

    /**
     * Scoped to this activity through ViewModelProvider, so the same instance survives
     * configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this@AlphaBeforeLiveActivity)[BeforeLiveViewModel::class.java]
    }

    companion object {
        /**
         * The extra key here must match the one read in onCreate.
         */
        fun start(context: Context, telrorioId: String) {
            LiveEntryManager.instance().markLaunching()
            context.startActivity(IntentUtils.createIntent(context, AlphaBeforeLiveActivity::class.java,
                    arrayOf("telrorioUserId" to telrorioId)))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.alpha_activity_not_start_live)
        (presenter as PresenterLifecycle<RedPacketView>).attach(this, this)
        disableSwipeBack()
        initView()
        // A missing extra becomes an empty id, and it is still passed to loadBeforeLiveInfo.
        observeData(intent.getStringExtra("telrorioUserId").orEmpty())
        LiveEntryManager.instance().markLaunched()
    }

    override fun onDestroy() {
        super.onDestroy()
        (presenter as PresenterLifecycle<RedPacketView>).onDetach()
        LiveSessionManager.release()
    }

    override fun onResume() {
        super.onResume()
        // Follow status is fetched again on every resume, including the first one after onCreate.
        viewModel.fetchFstatus()
    }

    /**
     * No progress indicator is shown for either follow direction.
     */
    override fun setProgressShown(follow: Boolean) {
    }

    override fun onUnfollowFailed(e: Throwable) {
        showError(e)
    }

    override fun onFollowFailed(e: Throwable) {
        showError(e)
    }

    /**
     * Only an IllegalStateException with a non-null message shows its own text; for example, an
     * IOException shows the generic data-error string.
     */
    private fun showError(e: Throwable) {
        val message = (e as? IllegalStateException)?.message
        if (message != null) {
            Toast.show(message)
        } else {
            Toast.show(R.string.alpha_data_error)
        }
    }

    private fun initView() {
        val rvRecommend = findViewById<RecyclerView>(R.id.recommendView)
        rvRecommend.layoutManager = LinearLayoutManager(rvRecommend.context, LinearLayoutManager.HORIZONTAL, false)
        rvRecommend.addItemDecoration(SimpleHorizontalItemDecoration(0F, 10F))
        val helper = ImpressionHelper<Any>(rvRecommend)
        // Each recommend item reported as seen by the impression helper is tracked by its
        // position; the tracking call used is the view model's show tracker.
        helper.setOnImpression { position, _ ->
            viewModel.recommendLiveData.value?.getOrNull(position)?.let { viewModel.trackRecommendShow(it) }
        }
        helper.bind()
        findViewById<ImageView>(R.id.closeView).setOnClickListener {
            closeSelf()
        }
        findViewById<Button>(R.id.attentionTopBtn).setOnClickListener {
            viewModel.followTelrorio()
        }
        findViewById<XYImageView>(R.id.avatarView).setOnClickListener {
            openTelrorioProfile()
        }
    }

    private fun observeData(telrorioId: String) {
        viewModel.userInfoLiveData.observe(this@AlphaBeforeLiveActivity, Observer {
            if (it != null) {
                findViewById<XYImageView>(R.id.avatarView).setImageURI(it.avatar)
                findViewById<RedViewUserNameView>(R.id.telrorioNameView).setName(it.nickname)
            }
        })
        viewModel.fstatusLiveData.observe(this@AlphaBeforeLiveActivity, Observer {
            if (it != null) setFollowState(LiveHelper.isFollowed(it))
        })
        viewModel.recommendLiveData.observe(this@AlphaBeforeLiveActivity, Observer {
            // With no recommendations, the info block is centred with no top margin. Otherwise it
            // is pinned 155dp from the top, the adapter is attached and the recommend section is
            // made visible.
            if (it == null || it.isEmpty()) {
                val vi = findViewById<LinearLayout>(R.id.telrorioInfoLayout)
                val param = vi.layoutParams as FrameLayout.LayoutParams
                param.gravity = Gravity.CENTER
                param.topMargin = 0
                vi.layoutParams = param
            } else {
                val vi = findViewById<LinearLayout>(R.id.telrorioInfoLayout)
                val param = vi.layoutParams as FrameLayout.LayoutParams
                param.gravity = Gravity.CENTER_HORIZONTAL
                param.topMargin = ScreenUtils.dpToPx(155f)
                vi.layoutParams = param
                findViewById<RecyclerView>(R.id.recommendView).adapter = recommendAdapter
                ViewUtils.show(findViewById<LinearLayout>(R.id.layoutRecommend))
            }
        })
        viewModel.requestingLiveData.observe(this@AlphaBeforeLiveActivity, Observer {
            // A follow is sent only when requesting turns true; if user info has not loaded yet,
            // an empty user id is sent.
            if (it) {
                presenter.follow("0",
                        viewModel.userInfoLiveData.value?.userId ?: "")
            }
        })
        viewModel.forbiddenLiveData.observe(this@AlphaBeforeLiveActivity, Observer {
            // Asks for confirmation before unfollowing instead of acting at once.
            if (it) showUnfollowDialog()
        })
        viewModel.loadBeforeLiveInfo(telrorioId)
    }

    private fun showUnfollowDialog() {
        // No dialog appears until user info has loaded.
        viewModel.userInfoLiveData.value?.let {
            DMCAlertDialogBuilder(this).apply {
                setTitle(R.string.alpha_unfllow_dialog_title)
                setPositiveButton(R.string.alpha_confirm, ConfirmUnfollowListener(it, this@AlphaBeforeLiveActivity))
                setNegativeButton(R.string.alpha_cancel, CancelClickListener)
                // Not cancelable, so only the two buttons can close it.
                setCancelable(false)
                show()
            }
        }
    }

    private fun openTelrorioProfile() {
        viewModel.userInfoLiveData.value?.let {
            // The entry is tracked only when a profile page is actually opened.
            viewModel.trackLiveEntry()
            Routers.build("xhsdiscover://other_user_page")
                    .withString("uid", it.userId)
                    .withString("nickname", it.nickname)
                    .open(this)
        }
    }

    /**
     * For isFollow = true: the second hint, the "already follow" label and an unselected button.
     * The button is made visible only here, so it stays hidden until a follow state is known.
     */
    private fun setFollowState(isFollow: Boolean) {
        findViewById<TextView>(R.id.followHintText).setText(
            if (isFollow) R.string.alpha_follow_hint_2 else R.string.alpha_follow_hint
        )

        findViewById<Button>(R.id.attentionTopBtn)?.apply {
            setText(if (isFollow) R.string.alpha_already_follow else R.string.alpha_follow)
        }
        findViewById<Button>(R.id.attentionTopBtn)?.apply {
            setSelected(!isFollow)
        }

        ViewUtils.show(findViewById<Button>(R.id.attentionTopBtn))
    }

    private fun closeSelf() {
        finish()
    }

    /**
     * Updates the button directly and also stores the returned status, which runs the fstatus
     * observer with the same state.
     */
    override fun onFollowSucceeded(fstatus: String) {
        setFollowState(true)
        viewModel.fstatusLiveData.value = fstatus
    }

    override fun onUnfollowSucceeded(fstatus: String) {
        setFollowState(false)
        viewModel.fstatusLiveData.value = fstatus
    }

    /**
     * Keeps a reference to the activity so the dialog can reach its presenter and view model. It
     * dismisses the dialog, sends the unfollow, then tells the view model to cancel the follow.
     */
    class ConfirmUnfollowListener(private val info: TelrorioUserInfo,
                                  private val activity: AlphaBeforeLiveActivity) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            activity.presenter.unfollow("0", info.userId)
            activity.viewModel.cancelFollow()
        }
    }

    /**
     * Holds no state, so one shared object serves every dialog.
     */
    object CancelClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

    }
}

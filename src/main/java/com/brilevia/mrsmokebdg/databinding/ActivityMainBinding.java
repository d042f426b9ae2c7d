/*
 * Wraps the activity_main layout so that its root and 29 named child views can be used as typed
 * fields instead of repeated id lookups. A caller either inflates the layout through one of the
 * two inflate methods or passes an already inflated root to bind. Both paths end in bind, which
 * looks up each child by its R.id value in a fixed order. The private constructor runs only when
 * every lookup succeeds, so a returned binding never holds a null field. If any view is absent,
 * bind stops at the first one and throws with that view's resource name.
 */
package com.brilevia.mrsmokebdg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilevia.mrsmokebdg.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Holds references only. It owns no views and does no work beyond lookup, so every field is final
 * and set once in the constructor.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to RelativeLayout before it is
   * stored here, and getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is a descendant of rootView found by its id in bind. None can be null
   * once the constructor has run.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton btnBannerAction;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnRefreshAppOff;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnRetry;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnUpdateLater;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnUpdateNow;

  @NonNull
  public final com.google.android.material.card.MaterialCardView cardTopBanner;

  @NonNull
  public final FrameLayout iconBannerFrame;

  @NonNull
  public final ImageView imgBannerStatus;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final FrameLayout layoutAppOff;

  @NonNull
  public final LinearLayout layoutBannerText;

  @NonNull
  public final FrameLayout layoutError;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final RelativeLayout layoutTopBannerContent;

  @NonNull
  public final FrameLayout layoutUpdate;

  @NonNull
  public final CircularProgressIndicator loadingProgress;

  @NonNull
  public final MaterialCardView logoCard;

  @NonNull
  public final LinearProgressIndicator progressUpdate;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAppOffMessage;

  @NonNull
  public final TextView tvBannerSubtitle;

  @NonNull
  public final TextView tvBannerTitle;

  @NonNull
  public final TextView tvLoadingTitle;

  @NonNull
  public final TextView tvPleaseWait;

  @NonNull
  public final TextView tvUpdateChangelog;

  @NonNull
  public final TextView tvUpdateStatus;

  @NonNull
  public final TextView tvUpdateVersion;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View viewPulseRing;

  @NonNull
  public final WebView webView;

  /**
   * Reached only from bind, after all 29 lookups have returned non-null. Many parameters share a
   * type (five MaterialButtons, eight TextViews), so swapping two arguments in the call from bind
   * would still compile but would wire the wrong view to a field.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull com.google.android.material.button.MaterialButton btnBannerAction,
      @NonNull com.google.android.material.button.MaterialButton btnRefreshAppOff,
      @NonNull com.google.android.material.button.MaterialButton btnRetry,
      @NonNull com.google.android.material.button.MaterialButton btnUpdateLater,
      @NonNull com.google.android.material.button.MaterialButton btnUpdateNow,
      @NonNull com.google.android.material.card.MaterialCardView cardTopBanner,
      @NonNull FrameLayout iconBannerFrame, @NonNull ImageView imgBannerStatus,
      @NonNull ImageView imgLogo, @NonNull FrameLayout layoutAppOff,
      @NonNull LinearLayout layoutBannerText, @NonNull FrameLayout layoutError,
      @NonNull FrameLayout layoutLoading, @NonNull RelativeLayout layoutTopBannerContent,
      @NonNull FrameLayout layoutUpdate, @NonNull CircularProgressIndicator loadingProgress,
      @NonNull MaterialCardView logoCard, @NonNull LinearProgressIndicator progressUpdate,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvAppOffMessage,
      @NonNull TextView tvBannerSubtitle, @NonNull TextView tvBannerTitle,
      @NonNull TextView tvLoadingTitle, @NonNull TextView tvPleaseWait,
      @NonNull TextView tvUpdateChangelog, @NonNull TextView tvUpdateStatus,
      @NonNull TextView tvUpdateVersion, @NonNull View viewPulseRing, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnBannerAction = btnBannerAction;
    this.btnRefreshAppOff = btnRefreshAppOff;
    this.btnRetry = btnRetry;
    this.btnUpdateLater = btnUpdateLater;
    this.btnUpdateNow = btnUpdateNow;
    this.cardTopBanner = cardTopBanner;
    this.iconBannerFrame = iconBannerFrame;
    this.imgBannerStatus = imgBannerStatus;
    this.imgLogo = imgLogo;
    this.layoutAppOff = layoutAppOff;
    this.layoutBannerText = layoutBannerText;
    this.layoutError = layoutError;
    this.layoutLoading = layoutLoading;
    this.layoutTopBannerContent = layoutTopBannerContent;
    this.layoutUpdate = layoutUpdate;
    this.loadingProgress = loadingProgress;
    this.logoCard = logoCard;
    this.progressUpdate = progressUpdate;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAppOffMessage = tvAppOffMessage;
    this.tvBannerSubtitle = tvBannerSubtitle;
    this.tvBannerTitle = tvBannerTitle;
    this.tvLoadingTitle = tvLoadingTitle;
    this.tvPleaseWait = tvPleaseWait;
    this.tvUpdateChangelog = tvUpdateChangelog;
    this.tvUpdateStatus = tvUpdateStatus;
    this.tvUpdateVersion = tvUpdateVersion;
    this.viewPulseRing = viewPulseRing;
    this.webView = webView;
  }

  /**
   * Satisfies ViewBinding with a covariant RelativeLayout return, so callers get the concrete root
   * type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attachment. Because the parent is null, LayoutInflater does
   * not resolve the layout parameters of the XML root against any container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers that pass true for attachToParent must also pass a non-null parent, because addView is
   * then called on it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. With true, LayoutInflater would return the
    // parent rather than the layout root, and bind needs the layout root. Passing parent still
    // lets the root's layout parameters be built for that container.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups whether or not the view was attached.
    return bind(root);
  }

  /**
   * rootView must be the activity_main root or a view whose descendants carry all 29 ids. It must
   * also be a RelativeLayout, or the cast at the constructor call throws ClassCastException after
   * every lookup has passed.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Labeled block: each successful lookup falls through to the next, and any break skips the
    // return and lands on the throw below. For example, if the first eleven views exist but
    // layoutError does not, id holds R.id.layoutError at the break, and none of the later lookups
    // run.
    missingId: {
      id = R.id.btnBannerAction;
      // findChildViewById searches the descendants of rootView. Its result is assigned to the
      // declared type, so a view found under the right id but of a different class throws
      // ClassCastException here instead of the missing-view exception.
      MaterialButton btnBannerAction = ViewBindings.findChildViewById(rootView, id);
      if (btnBannerAction == null) {
        break missingId;
      }

      id = R.id.btnRefreshAppOff;
      MaterialButton btnRefreshAppOff = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshAppOff == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btnUpdateLater;
      MaterialButton btnUpdateLater = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateLater == null) {
        break missingId;
      }

      id = R.id.btnUpdateNow;
      MaterialButton btnUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateNow == null) {
        break missingId;
      }

      id = R.id.cardTopBanner;
      MaterialCardView cardTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardTopBanner == null) {
        break missingId;
      }

      id = R.id.iconBannerFrame;
      FrameLayout iconBannerFrame = ViewBindings.findChildViewById(rootView, id);
      if (iconBannerFrame == null) {
        break missingId;
      }

      id = R.id.imgBannerStatus;
      ImageView imgBannerStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgBannerStatus == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.layoutAppOff;
      FrameLayout layoutAppOff = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppOff == null) {
        break missingId;
      }

      id = R.id.layoutBannerText;
      LinearLayout layoutBannerText = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerText == null) {
        break missingId;
      }

      id = R.id.layoutError;
      FrameLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layoutTopBannerContent;
      RelativeLayout layoutTopBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBannerContent == null) {
        break missingId;
      }

      id = R.id.layoutUpdate;
      FrameLayout layoutUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdate == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      CircularProgressIndicator loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.logoCard;
      MaterialCardView logoCard = ViewBindings.findChildViewById(rootView, id);
      if (logoCard == null) {
        break missingId;
      }

      id = R.id.progressUpdate;
      LinearProgressIndicator progressUpdate = ViewBindings.findChildViewById(rootView, id);
      if (progressUpdate == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The swipe container is looked up like any other child, so its own children (such as the
      // WebView, if it sits inside) are still found, because the search covers the whole subtree
      // of rootView.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvAppOffMessage;
      TextView tvAppOffMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAppOffMessage == null) {
        break missingId;
      }

      id = R.id.tvBannerSubtitle;
      TextView tvBannerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerSubtitle == null) {
        break missingId;
      }

      id = R.id.tvBannerTitle;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      id = R.id.tvLoadingTitle;
      TextView tvLoadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingTitle == null) {
        break missingId;
      }

      id = R.id.tvPleaseWait;
      TextView tvPleaseWait = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseWait == null) {
        break missingId;
      }

      id = R.id.tvUpdateChangelog;
      TextView tvUpdateChangelog = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateChangelog == null) {
        break missingId;
      }

      id = R.id.tvUpdateStatus;
      TextView tvUpdateStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateStatus == null) {
        break missingId;
      }

      id = R.id.tvUpdateVersion;
      TextView tvUpdateVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateVersion == null) {
        break missingId;
      }

      id = R.id.viewPulseRing;
      View viewPulseRing = ViewBindings.findChildViewById(rootView, id);
      if (viewPulseRing == null) {
        break missingId;
      }

      // Last lookup in the chain. Reaching the return below means all 29 views were found.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. The RelativeLayout
      // cast applies only to the root, not to the children.
      return new ActivityMainBinding((RelativeLayout) rootView, btnBannerAction, btnRefreshAppOff,
          btnRetry, btnUpdateLater, btnUpdateNow, cardTopBanner, iconBannerFrame, imgBannerStatus,
          imgLogo, layoutAppOff, layoutBannerText, layoutError, layoutLoading,
          layoutTopBannerContent, layoutUpdate, loadingProgress, logoCard, progressUpdate,
          swipeRefreshLayout, tvAppOffMessage, tvBannerSubtitle, tvBannerTitle, tvLoadingTitle,
          tvPleaseWait, tvUpdateChangelog, tvUpdateStatus, tvUpdateVersion, viewPulseRing, webView);
    }
    // Only reached through a break, so id is always the first missing one. getResourceName returns
    // the qualified form package:type/entry and throws Resources.NotFoundException if the id is
    // unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as NullPointerException. For example, a missing layoutError yields
    // "Missing required view with ID: com.brilevia.mrsmokebdg:id/layoutError".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of activity_wave through final fields set once, including a
 * LineChart from the MPAndroidChart library and two EditText inputs. Callers either inflate the
 * layout or pass an already inflated root to bind. bind looks up each id in a fixed order, stops
 * at the first one not found, and reports it by resource name in a NullPointerException. topLayout
 * is not looked up at all: it is the root itself, so it and getRoot return the same object.
 */
package com.telnofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.telnofen.assistant.R;

public final class ActivityWaveBinding implements ViewBinding {
  /**
   * Same object as topLayout; both fields take the root view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomView;

  /**
   * Eight TextViews prefixed bt are stored as separate fields. The ones ending in Jia and Jian
   * come as X and Y pairs, each bound to its own id.
   */
  @NonNull
  public final TextView btChartChannel;

  @NonNull
  public final TextView btChartClear;

  @NonNull
  public final TextView btChartTrigger;

  @NonNull
  public final TextView btChartType;

  @NonNull
  public final TextView btXJia;

  @NonNull
  public final TextView btXJian;

  @NonNull
  public final TextView btYJia;

  @NonNull
  public final TextView btYJian;

  @NonNull
  public final RelativeLayout chartRelayout;

  @NonNull
  public final RelativeLayout controlRelayout;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final RelativeLayout l3;

  @NonNull
  public final RelativeLayout l4;

  /**
   * Looked up like any other child; because findChildViewById is generic, the result is cast to
   * LineChart when it is assigned.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView porttypeName;

  @NonNull
  public final View rightview;

  @NonNull
  public final RelativeLayout serialportRelayout;

  /**
   * Holds the root view itself, not a child found by id.
   */
  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvOpenPort;

  @NonNull
  public final TextView txtClear;

  @NonNull
  public final TextView txtRx;

  /**
   * xmaxEt and ymaxEt are only stored here; the binding reads no text from them.
   */
  @NonNull
  public final EditText xmaxEt;

  @NonNull
  public final EditText ymaxEt;

  /**
   * Called only from bind, after all twenty-three lookups succeed. rootView and topLayout receive
   * the same reference.
   */
  private ActivityWaveBinding(@NonNull RelativeLayout rootView, @NonNull View bottomView,
      @NonNull TextView btChartChannel, @NonNull TextView btChartClear,
      @NonNull TextView btChartTrigger, @NonNull TextView btChartType, @NonNull TextView btXJia,
      @NonNull TextView btXJian, @NonNull TextView btYJia, @NonNull TextView btYJian,
      @NonNull RelativeLayout chartRelayout, @NonNull RelativeLayout controlRelayout,
      @NonNull ImageView ivTopBack, @NonNull RelativeLayout l3, @NonNull RelativeLayout l4,
      @NonNull LineChart lineChart, @NonNull TextView porttypeName, @NonNull View rightview,
      @NonNull RelativeLayout serialportRelayout, @NonNull RelativeLayout topLayout,
      @NonNull TextView tvOpenPort, @NonNull TextView txtClear, @NonNull TextView txtRx,
      @NonNull EditText xmaxEt, @NonNull EditText ymaxEt) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btChartChannel = btChartChannel;
    this.btChartClear = btChartClear;
    this.btChartTrigger = btChartTrigger;
    this.btChartType = btChartType;
    this.btXJia = btXJia;
    this.btXJian = btXJian;
    this.btYJia = btYJia;
    this.btYJian = btYJian;
    this.chartRelayout = chartRelayout;
    this.controlRelayout = controlRelayout;
    this.ivTopBack = ivTopBack;
    this.l3 = l3;
    this.l4 = l4;
    this.lineChart = lineChart;
    this.porttypeName = porttypeName;
    this.rightview = rightview;
    this.serialportRelayout = serialportRelayout;
    this.topLayout = topLayout;
    this.tvOpenPort = tvOpenPort;
    this.txtClear = txtClear;
    this.txtRx = txtRx;
    this.xmaxEt = xmaxEt;
    this.ymaxEt = ymaxEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent only supplying layout parameters. The explicit
    // addView below does the attaching and dereferences parent, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout root containing every id below, or bind throws before any
   * binding exists.
   */
  @NonNull
  public static ActivityWaveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups run in field order. For example, if xmax_et is missing, the twenty-two preceding
    // lookups succeed, id ends as R.id.xmax_et, and ymax_et is never searched.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.bt_chart_channel;
      TextView btChartChannel = ViewBindings.findChildViewById(rootView, id);
      if (btChartChannel == null) {
        break missingId;
      }

      // Ids mix separators, as bt_chartClear beside bt_chart_channel, and each lookup uses the
      // exact id spelling from the layout.
      id = R.id.bt_chartClear;
      TextView btChartClear = ViewBindings.findChildViewById(rootView, id);
      if (btChartClear == null) {
        break missingId;
      }

      id = R.id.bt_chart_trigger;
      TextView btChartTrigger = ViewBindings.findChildViewById(rootView, id);
      if (btChartTrigger == null) {
        break missingId;
      }

      id = R.id.bt_chartType;
      TextView btChartType = ViewBindings.findChildViewById(rootView, id);
      if (btChartType == null) {
        break missingId;
      }

      id = R.id.bt_x_jia;
      TextView btXJia = ViewBindings.findChildViewById(rootView, id);
      if (btXJia == null) {
        break missingId;
      }

      id = R.id.bt_x_jian;
      TextView btXJian = ViewBindings.findChildViewById(rootView, id);
      if (btXJian == null) {
        break missingId;
      }

      id = R.id.bt_y_jia;
      TextView btYJia = ViewBindings.findChildViewById(rootView, id);
      if (btYJia == null) {
        break missingId;
      }

      id = R.id.bt_y_jian;
      TextView btYJian = ViewBindings.findChildViewById(rootView, id);
      if (btYJian == null) {
        break missingId;
      }

      id = R.id.chart_relayout;
      RelativeLayout chartRelayout = ViewBindings.findChildViewById(rootView, id);
      if (chartRelayout == null) {
        break missingId;
      }

      id = R.id.control_relayout;
      RelativeLayout controlRelayout = ViewBindings.findChildViewById(rootView, id);
      if (controlRelayout == null) {
        break missingId;
      }

      id = R.id.iv_top_back;
      ImageView ivTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBack == null) {
        break missingId;
      }

      id = R.id.l3;
      RelativeLayout l3 = ViewBindings.findChildViewById(rootView, id);
      if (l3 == null) {
        break missingId;
      }

      id = R.id.l4;
      RelativeLayout l4 = ViewBindings.findChildViewById(rootView, id);
      if (l4 == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.porttype_name;
      TextView porttypeName = ViewBindings.findChildViewById(rootView, id);
      if (porttypeName == null) {
        break missingId;
      }

      id = R.id.rightview;
      View rightview = ViewBindings.findChildViewById(rootView, id);
      if (rightview == null) {
        break missingId;
      }

      id = R.id.serialport_relayout;
      RelativeLayout serialportRelayout = ViewBindings.findChildViewById(rootView, id);
      if (serialportRelayout == null) {
        break missingId;
      }

      // The root is cast directly and id is left untouched, so topLayout gets no lookup and no
      // null check. A root that is not a RelativeLayout throws ClassCastException here, before
      // tv_openPort is searched.
      RelativeLayout topLayout = (RelativeLayout) rootView;

      id = R.id.tv_openPort;
      TextView tvOpenPort = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPort == null) {
        break missingId;
      }

      id = R.id.txt_clear;
      TextView txtClear = ViewBindings.findChildViewById(rootView, id);
      if (txtClear == null) {
        break missingId;
      }

      id = R.id.txt_rx;
      TextView txtRx = ViewBindings.findChildViewById(rootView, id);
      if (txtRx == null) {
        break missingId;
      }

      id = R.id.xmax_et;
      EditText xmaxEt = ViewBindings.findChildViewById(rootView, id);
      if (xmaxEt == null) {
        break missingId;
      }

      id = R.id.ymax_et;
      EditText ymaxEt = ViewBindings.findChildViewById(rootView, id);
      if (ymaxEt == null) {
        break missingId;
      }

      // rootView is cast again for the root field; the cast at the topLayout step has already
      // shown it is a RelativeLayout.
      return new ActivityWaveBinding((RelativeLayout) rootView, bottomView, btChartChannel,
          btChartClear, btChartTrigger, btChartType, btXJia, btXJian, btYJia, btYJian,
          chartRelayout, controlRelayout, ivTopBack, l3, l4, lineChart, porttypeName, rightview,
          serialportRelayout, topLayout, tvOpenPort, txtClear, txtRx, xmaxEt, ymaxEt);
    }
    // id still holds the failing lookup's id, because the topLayout step never assigned it.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing stops a partly bound object from ever reaching the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

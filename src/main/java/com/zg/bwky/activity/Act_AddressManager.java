/*
 * Lists the signed-in user's shipping addresses from the server and lets each row be made the
 * default, edited, deleted, or returned to the caller as a pick. The list is reloaded in onResume,
 * so coming back from Act_AddAddress refreshes it. Every successful edit or delete request also
 * reloads it through getdata. Deleting goes through a CustomDialog: the row's delete button stores
 * its id in delId, the dialog calls back into onCancle or onOk, and onCancle is the path that
 * deletes. isSelect, read from the launching intent, decides whether tapping a row ends the screen
 * with that address as its result.
 */
package com.zg.bwky.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zg.bwky.ApiUrl;
import com.zg.bwky.R;
import com.zg.bwky.base.BaseActivity;
import com.zg.bwky.base.BaseRecyclerAdapter;
import com.zg.bwky.base.CommonViewHolder;
import com.zg.bwky.base.MyCallback;
import com.zg.bwky.bean.AddressBean;
import com.zg.bwky.bean.BaseBean;
import com.zg.bwky.utils.SPhelper;
import com.zg.bwky.utils.ToastUtil;
import com.zg.bwky.widget.CustomDialog;
import com.zhy.http.okhttp.OkHttpUtils;

public class Act_AddressManager extends BaseActivity implements CustomDialog.onItemClickListener {
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    /**
     * True when the caller opened this screen to pick an address; tapping a row then returns it
     * through setResult and closes the screen.
     */
    private boolean isSelect = false;
    private CustomDialog dialog;
    /**
     * Id of the row whose delete button was tapped last; onCancle reads it when the dialog
     * answers.
     */
    private String delId;

    @Override
    public int getLayoutID() {
        return R.layout.act_address_manager;
    }

    @Override
    public void initView() {
        setImmBar(true);
        // Stays false when the extra is absent, which makes row taps do nothing.
        isSelect = getIntent().getBooleanExtra("isSelect", false);
    }

    @Override
    public void initData() {


    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.tv_add})
    public void onViewClicked() {
        // The new address shows up because onResume reloads the list on return.
        startActivity(new Intent(mContext, Act_AddAddress.class));
    }

    /**
     * Closes the dialog and sends the delete request when a row id was stored. It does nothing at
     * all if no delete dialog was ever opened.
     */
    @Override
    public void onCancle() {
        if (dialog != null) {
            dialog.dialogDismiss();
            if (!TextUtils.isEmpty(delId)) {
                del(delId);
            }
        }
    }

    /**
     * Only closes the dialog; the address is kept.
     */
    @Override
    public void onOk() {
        if (dialog != null) {
            dialog.dialogDismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in initData makes changes made on the add/edit screen appear
        // on return.
        getdata();
    }

    /**
     * Posts the user id with the bearer token. On status 200 with a non-empty list, it installs a
     * fresh adapter over that list. On 200 with null or empty data, it hides the list. Any other
     * status leaves the view as it was.
     */
    private void getdata() {
        OkHttpUtils.post()
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.ADDRESSLIST)
                .addParams("user_id", SPhelper.getString("userid"))
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String response) {
                AddressBean bean = JSON.parseObject(response, AddressBean.class);
                if (bean.getStatus_code() == 200) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        mRecycleview.setVisibility(View.VISIBLE);
                        // A new layout manager and adapter are set on every reload instead of
                        // updating the old adapter's data.
                        mRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
                        mRecycleview.setAdapter(new BaseRecyclerAdapter<AddressBean.DataBean>(mContext, bean.getData(), R.layout.item_address) {


                            @Override
                            protected void bindData(CommonViewHolder holder, AddressBean.DataBean data, int position) {
                                CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);


                                if (!TextUtils.isEmpty(data.getName())) {
                                    holder.setText(R.id.tv_username, data.getName());
                                } else {
                                    holder.setText(R.id.tv_username, "");
                                }
                                if (!TextUtils.isEmpty(data.getMobile())) {
                                    holder.setText(R.id.tv_phone, data.getMobile());
                                } else {
                                    holder.setText(R.id.tv_phone, "");
                                }
                                // Region parts are joined directly and only the street part gets a
                                // leading space. For example, province "A", city "B", an empty
                                // county and address "C" give "AB C".
                                String address = "";
                                if (!TextUtils.isEmpty(data.getProvince())) {
                                    address += data.getProvince();
                                }
                                if (!TextUtils.isEmpty(data.getCity())) {
                                    address += data.getCity();
                                }
                                if (!TextUtils.isEmpty(data.getCounty())) {
                                    address += data.getCounty();
                                }
                                if (!TextUtils.isEmpty(data.getAddress())) {
                                    address += " " + data.getAddress();
                                }
                                holder.setText(R.id.tv_address, address);
                                // a recycled row still carries the listener of the item it showed before
                                checkBox.setOnCheckedChangeListener(null);
                                // Status 1 is shown checked and any other value unchecked. This
                                // runs while no listener is attached, so it cannot send a request.
                                if (data.getStatus() == 1) {
                                    checkBox.setChecked(true);
                                } else {
                                    checkBox.setChecked(false);
                                }

                                // The check area only asks for a change when the row's status is
                                // 0; a row that is already default, or has any other status, is
                                // ignored.
                                holder.setOnClickListener(R.id.ll_check, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (data.getStatus() == 0) {
                                            edit(data.getId());
                                        }
                                    }
                                });
                                // Only checking sends a request. Unchecking sends nothing and
                                // stays visible until the next reload redraws the row.
                                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        if (isChecked) {
                                            edit(data.getId());
                                        }
                                    }
                                });
                                holder.setOnClickListener(R.id.ll_edit, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(mContext, Act_AddAddress.class);
                                        // The edit screen gets the whole row object, which
                                        // putExtra accepts only as a Serializable or Parcelable.
                                        intent.putExtra("data", data);
                                        startActivity(intent);
                                    }
                                });
                                holder.setOnClickListener(R.id.ll_delete, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The id is kept on the activity, not in the dialog, so
                                        // onCancle acts on whichever row's delete was tapped last.
                                        delId = data.getId();
                                        // Each tap builds a new dialog and replaces the previous
                                        // reference.
                                        dialog = new CustomDialog(mContext, "确定删除该收获地址吗？", "确定删除", R.color.text_6, "我点错了,返回");
                                        dialog.setOnItemClickListener(Act_AddressManager.this);
                                        dialog.showDialog();
                                    }
                                });
                                holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Outside select mode, tapping the row body has no effect.
                                        if (isSelect) {
                                            Intent intent = new Intent();
                                            intent.putExtra("data", data);

                                            setResult(RESULT_OK, intent);
                                            finish();
                                        }
                                    }
                                });
                            }
                        });
                    } else {
                        mRecycleview.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    /**
     * Sends status 1 for the given id, which the list then shows as checked. On success it reloads
     * the list; otherwise it toasts the server message and leaves the list unchanged.
     */
    private void edit(String id) {
        OkHttpUtils.post()
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.ADDRESSEDIT)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("id", id)
                .addParams("status", "1")
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String response) {
                BaseBean bean = JSON.parseObject(response, BaseBean.class);
                if (bean.getStatus_code() == 200) {
                    getdata();
                } else {
                    ToastUtil.showShortToast(mContext, bean.getMessage());
                }
            }
        });
    }

    /**
     * Same request pattern as edit but without a status; success reloads the list, and failure
     * only toasts.
     */
    private void del(String id) {
        OkHttpUtils.post()
                .addHeader("Authorization", "Bearer " + SPhelper.getString("token"))
                .url(ApiUrl.ADDRESSDEL)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("id", id)
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String response) {
                BaseBean bean = JSON.parseObject(response, BaseBean.class);
                if (bean.getStatus_code() == 200) {
                    getdata();
                } else {
                    ToastUtil.showShortToast(mContext, bean.getMessage());
                }
            }
        });
    }
}

/*
 * Binds a gift row holder to its row view by looking up the image and three text views by id,
 * checking each one's type and storing it in the holder's public fields; a missing id or a wrong
 * type fails with an exception naming the quoted field.
 */
package com.valrira.rofclass.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.rofclass.R;

import butterknife.internal.Utils;

public class RvCreditsStoreAdapter$CreditsGiftViewHolder_ViewBinding implements Unbinder {
  public RvCreditsStoreAdapter$CreditsGiftViewHolder_ViewBinding(RvCreditsStoreAdapter.CreditsGiftViewHolder target,
      View source) {
    target.ivGiftImg = Utils.findRequiredViewAsType(source, R.id.iv_credits_gift_img, "field 'ivGiftImg'", ImageView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_credits_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvGiftCredits = Utils.findRequiredViewAsType(source, R.id.tv_credits_gift_credits, "field 'tvGiftCredits'", TextView.class);
    target.tvExchangeRecord = Utils.findRequiredViewAsType(source, R.id.tv_credits_gift_exchange_record, "field 'tvExchangeRecord'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nothing is released here.
  }
}

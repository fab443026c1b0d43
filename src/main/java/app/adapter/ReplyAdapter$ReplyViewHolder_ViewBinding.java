/*
 * Fills a ReplyAdapter.ReplyViewHolder by looking up its seven row views by id in the constructor.
 * It uses the same view ids as the message row binding, without the count view.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.rofclass.R;

public class ReplyAdapter$ReplyViewHolder_ViewBinding implements Unbinder {
  public ReplyAdapter$ReplyViewHolder_ViewBinding(ReplyAdapter.ReplyViewHolder target, View source) {
    // Each lookup throws if the id is absent or the view is not of the requested type.
    target.iconView = Utils.findRequiredViewAsType(source, R.id.item_message_icon_tv, "field 'iconView'", TextView.class);
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.item_message_avatar_iv, "field 'avatarView'", ImageView.class);
    target.prefixView = Utils.findRequiredViewAsType(source, R.id.item_message_prefix_tv, "field 'prefixView'", TextView.class);
    target.teacherNameView = Utils.findRequiredViewAsType(source, R.id.item_message_teacher_name_tv, "field 'teacherNameView'", TextView.class);
    target.teacherLabelView = Utils.findRequiredViewAsType(source, R.id.item_message_teacher_label_tv, "field 'teacherLabelView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.item_message_content_tv, "field 'contentView'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.item_message_time_tv, "field 'timeView'", TextView.class);
  }

  /**
   * Empty, so the field references stay set after unbind.
   */
  @Override
  public void unbind() {
  }
}

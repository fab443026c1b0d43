package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrira.rofclass.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 表情适配器
 */
public class FaceAdapter extends BaseAdapter {
    public Context context;

    public List<String> faces;

    public FaceAdapter(List<String> faces, Context context) {
        this.faces = faces;
        this.context = context;
    }

    @Override
    public int getCount() {
        // faces must not be null.
        return faces.size();
    }

    @Override
    public Object getItem(int position) {
        return faces.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FaceViewHolder holder = null;
        // The holder is stored as the tag so reused views skip findViewById.
        if (convertView == null) {
            holder = new FaceViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_face, null);
            holder.faceImage = (ImageView) convertView.findViewById(R.id.iv_face);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_face);
            convertView.setTag(holder);
        } else {
            holder = (FaceViewHolder) convertView.getTag();
        }
        // 从assets中读取表情图片
        // Each entry is a file name under assets face/static/. A missing file only prints the
        // trace and leaves the previous bitmap on a reused view. A file that can't be decoded
        // yields null and clears the image. The stream is closed after each bind.
        try (InputStream in = context.getAssets().open("face/static/" + faces.get(position))) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            holder.faceImage.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The label shows the whole asset path, not just the name.
        holder.nameText.setText("face/static/" + faces.get(position));
        return convertView;
    }

    public class FaceViewHolder {
        public ImageView faceImage;
        public TextView nameText;
    }
}

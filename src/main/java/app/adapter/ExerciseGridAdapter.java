/*
 * Grid of numbered exercise cells whose style shows each exercise's state. Untested cells are
 * white with blue text; tested ones have white text on blue when correct and on red otherwise.
 * Labels are 1-based positions, not exercise ids. Cell taps are reported through the teacher
 * list's click interface, which must be set through setItemClickListener before taps arrive.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrira.rofclass.R;
import com.valrira.rofclass.bean.Exercise;

import java.util.List;

public class ExerciseGridAdapter extends RecyclerView.Adapter<ExerciseGridAdapter.ExerciseViewHolder> {

    public List<Exercise> exercises;
    public TeacherAdapter.TeacherClickListener itemClickListener;

    public void setItemClickListener(TeacherAdapter.TeacherClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The context argument is not kept, because inflation uses the parent's context.
     */
    public ExerciseGridAdapter(Context context, List<Exercise> exercises) {
        this.exercises = exercises;
    }

    @Override
    public void onBindViewHolder(final ExerciseViewHolder holder, int position) {

        Exercise exercise = exercises.get(position);
        // Position 0 shows "1" and position 4 shows "5".
        holder.numberView.setText((position + 1) + "");
        if (exercise.tested) {
            holder.numberView.setTextColor(0xFFFFFFFF);
            // Only istrue equal to 1 counts as correct; any other value gives the red background.
            if (exercise.istrue == 1) {
                holder.numberView.setBackgroundResource(R.drawable.blue_circle_bg);
            } else {
                holder.numberView.setBackgroundResource(R.drawable.red_circle_bg);
            }
        } else {
            // Untested cells set both text color and background, so a recycled cell loses any
            // earlier tested styling.
            holder.numberView.setTextColor(0xFF1997EB);
            holder.numberView.setBackgroundResource(R.drawable.white_circle_bg);
        }
    }

    @Override
    public ExerciseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ExerciseViewHolder(inflater.inflate(R.layout.item_exercise_grid, parent, false));
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    public class ExerciseViewHolder extends RecyclerView.ViewHolder   {
        public TextView numberView;

        public ExerciseViewHolder(View itemView) {
            super(itemView);
            numberView = (TextView) itemView.findViewById(R.id.tv_number);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the cell's position at click time, not the one from
                    // binding.
                    itemClickListener.onItemClick(v,getAdapterPosition());
                }
            });
        }


    }
}

/*
 * Lists eight user faces and draws each with a checked or unchecked icon, depending on whether it
 * matches the primary face read from AppPreferences. Tapping a row saves that face as JSON under
 * "primary_userface" and refreshes the list through the owning AccountFragment, so the next bind
 * shows the new selection. The listener passed in must be that AccountFragment, because the click
 * handler casts it.
 */
package com.zalsalia.rider.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsalia.rider.models.UserFace;
import com.zalsalia.torrens.R;
import com.google.gson.Gson;

import app.rider.support.AppPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import presentation.InvalidTokenListener;

public class UserFaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Holds the fixed list PERSON1 to PERSON8 in display order; position n shows element n.
   */
  public List<UserFace> userFaces = new ArrayList<>();
  public Context context;
  public InvalidTokenListener listener;

  public UserFaceAdapter(Context context, InvalidTokenListener listener) {
    this.context = context;
    this.listener = listener;
    userFaces.addAll(
        Arrays.asList(
            UserFace.PERSON1,
            UserFace.PERSON2,
            UserFace.PERSON3,
            UserFace.PERSON4,
            UserFace.PERSON5,
            UserFace.PERSON6,
            UserFace.PERSON7,
            UserFace.PERSON8));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View userFaceItemView =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_face_list, parent, false);

    return new UserFaceItemViewHolder(userFaceItemView);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    UserFaceItemViewHolder userFaceItemViewHolder = (UserFaceItemViewHolder) holder;

    // Guards against a position past the list, which shows nothing instead of throwing.
    if (userFaceItemViewHolder == null || position >= userFaces.size()) {
      return;
    }

    UserFace userFace = userFaces.get(position);
    UserFace primaryUserFace = AppPreferences.getInstance(context).getPrimaryUserFace();
    // UserFace is an enum, so identity comparison is enough. If the stored face matches no entry,
    // every row shows its unchecked icon.
    boolean isSelected = userFace == primaryUserFace;
    final int imageRes;
    switch (userFace) {
      case PERSON1:
        imageRes =
            isSelected ? R.drawable.ic_journey_origin : R.drawable.ic_journey_origin_unchecked;
        break;
      case PERSON2:
        imageRes =
            isSelected ? R.drawable.ic_journey_origin2 : R.drawable.ic_journey_origin2_unchecked;
        break;
      case PERSON3:
        imageRes =
            isSelected ? R.drawable.ic_journey_origin3 : R.drawable.ic_journey_origin3_unchecked;
        break;
      case PERSON4:
        imageRes =
            isSelected ? R.drawable.ic_journey_origin4 : R.drawable.ic_journey_origin4_unchecked;
        break;
      case PERSON5:
        imageRes =
            isSelected ? R.drawable.ic_journey_origin5 : R.drawable.ic_journey_origin5_unchecked;
        break;
      case PERSON6:
        imageRes =
            isSelected ? R.drawable.ic_journey_origin6 : R.drawable.ic_journey_origin6_unchecked;
        break;
      case PERSON7:
        imageRes =
            isSelected ? R.drawable.ic_journey_origin7 : R.drawable.ic_journey_origin7_unchecked;
        break;
      case PERSON8:
        imageRes =
            isSelected ? R.drawable.ic_journey_origin8 : R.drawable.ic_journey_origin8_unchecked;
        break;
      default:
        // Any face not listed above falls back to the first checked icon.
        imageRes = R.drawable.ic_journey_origin;
    }
    userFaceItemViewHolder.m_imgUser.setImageResource(imageRes);
    // The tag lets other code read the face shown in a row straight from its view.
    userFaceItemViewHolder.itemView.setTag(userFace);
  }

  @Override
  public int getItemCount() {
    return userFaces.size();
  }

  /**
   * Declared as an inner class, not static, so onClick can read the adapter's list and listener.
   */
  public class UserFaceItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.img_user)
    public ImageView m_imgUser = null;

    public UserFaceItemViewHolder(final View view) {
      super(view);
      ButterKnife.bind(this, view);
      view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      int position = getAdapterPosition();
      // NO_POSITION occurs while the holder is being removed or the layout is still pending; such
      // clicks are ignored.
      if (position == RecyclerView.NO_POSITION || position >= userFaces.size()) {
        return;
      }
      UserFace userFace = userFaces.get(position);
      if (userFace == null) {
        return;
      }

      // Throws ClassCastException if the listener is not an AccountFragment.
      AccountFragment accountFragment = (AccountFragment) listener;
      AppPreferences preferences = AppPreferences.getInstance(accountFragment.getContext());
      Objects.requireNonNull(preferences);
      // store the chosen face as JSON
      String userFaceJson = new Gson().toJson(userFace);
      // Stores the whole face as JSON; onBindViewHolder then reads the primary face back through
      // AppPreferences.
      preferences.edit().putString("primary_userface", userFaceJson).apply();
      // Rebinds every row so that both the old and the new selection update their icons.
      accountFragment.userFaceAdapter.notifyDataSetChanged();
    }
  }
}

/*
 * Supplies list rows for photo folders; each row shows a cover thumbnail, the folder name, a photo
 * count and a check mark on the selected folder. View creation and recycling come from
 * GenericViewHolderAdapter, so this class only inflates and fills a row. The selected folder is
 * held by reference and set from outside; until one is set, the first row shows as checked.
 */
package com.caldenex.component.uimodules.photoPicker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldenex.component.uimodules.photoPicker.model.PhotoFolderInfo;
import com.caldenex.component.uimodules.photoPicker.model.PhotoInfo;

import java.util.List;

import module.photopicker.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class FolderListAdapter extends GenericViewHolderAdapter<FolderListAdapter.FolderViewHolder, PhotoFolderInfo> {

	private PhotoFolderInfo selectedFolder;  //当前选中的相册

	public FolderListAdapter(Context context, List<PhotoFolderInfo> folderInfos) {
		super(context, folderInfos);
	}

	@Override
	public FolderViewHolder createViewHolder(ViewGroup parent, int viewType) {
		View itemView = inflateItemView(R.layout.pp_adapter_folder_list_item, parent);
		return new FolderViewHolder(itemView);
	}

	@Override
	public void bindViewHolder(FolderViewHolder holder, int position) {
		PhotoFolderInfo photoFolderInfo = getItems().get(position);
		PhotoInfo coverPhoto = photoFolderInfo.getCoverPhoto();

		// Without a cover photo the URI stays empty, and displayImage is still called for that
		// row.
		String uriString = "";
		if (coverPhoto != null) {
			uriString = "file:///" + coverPhoto.getPhotoPath();
		}

		ImageLoader.getInstance().displayImage(uriString, holder.coverView);

		holder.nameView.setText(photoFolderInfo.getFolderName());
		// A null photo list counts as zero photos, so such a folder shows the count string
		// formatted with 0.
		int photoCount = photoFolderInfo.getPhotoList() != null ? photoFolderInfo.getPhotoList().size() : 0;
		holder.countView.setText(getContext().getString(R.string.pp_folder_photo_size, photoCount));
		// Selection is compared by identity, so the selected folder must be the same object as the
		// list item. With no selection, position 0 is checked.
		if (selectedFolder == photoFolderInfo || (selectedFolder == null && position == 0)) {
			holder.checkView.setVisibility(View.VISIBLE);
		} else {
			holder.checkView.setVisibility(View.GONE);
		}
	}

	/**
	 * Only stores the reference. The check mark moves once rows are rebound, for example after
	 * notifyDataSetChanged.
	 */
	public void setSelectedFolder(PhotoFolderInfo selectedFolder) {
		this.selectedFolder = selectedFolder;
	}

	/**
	 * Holds the four child views of a folder row, looked up once when the row is inflated.
	 */
	static class FolderViewHolder extends GenericViewHolderAdapter.GenericViewHolder {

		ImageView coverView;

		TextView nameView;

		TextView countView;

		ImageView checkView;

		View itemView2;

		public FolderViewHolder(View itemView) {
			super(itemView);
			this.itemView2 = itemView;
			coverView = (ImageView)itemView.findViewById(R.id.pp_iv_cover);
			nameView = (TextView)itemView.findViewById(R.id.pp_tv_folder_name);
			countView = (TextView)itemView.findViewById(R.id.pp_tv_photo_count);
			checkView = (ImageView)itemView.findViewById(R.id.pp_iv_folder_check);
		}
	}
}

/*
 * Callback receiving the adapter position of a clicked list item.
 */
package com.rallabex.red.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}

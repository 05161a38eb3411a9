/*
 * Minimal ViewHolder that only wraps an item view, for adapters needing no extra fields.
 */
package com.android.project.view.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleHolder extends RecyclerView.ViewHolder {
    public SimpleHolder(View itemView) {
        super(itemView);
    }
}

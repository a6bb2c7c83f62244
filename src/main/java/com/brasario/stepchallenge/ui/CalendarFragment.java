/*
 * Displays the calendar screen by inflating its view binding. Through the generated
 * Hilt_CalendarFragment base class, Hilt injects the AppDatabase field when the fragment attaches.
 */
package com.brasario.stepchallenge.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brasario.stepchallenge.databinding.FragmentCalendarBinding;
import com.brasario.stepchallenge.room.AppDatabase;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class CalendarFragment extends Hilt_CalendarFragment
{
    /**
     * CalendarFragment_MembersInjector assigns this field directly, so it must not be made
     * private.
     */
    @Inject
    AppDatabase database;
    FragmentCalendarBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        binding = FragmentCalendarBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}

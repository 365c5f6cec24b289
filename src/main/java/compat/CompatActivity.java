package compat;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the plain (not data-bound) screens.
 */
public class CompatActivity extends AppCompatActivity {
}

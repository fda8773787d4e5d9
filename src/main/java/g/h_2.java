package g;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.l_2;

/** An AppCompatActivity. */
public abstract class h_2 extends AppCompatActivity implements l_2 {
}

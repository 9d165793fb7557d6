/*
 * Holds the subject count, 561, that Favorites scans for favourites.
 */
package com.prinotec.dastan;

import android.app.Application;

public class Globals extends Application{

	public int Subjects_total_number =   561   ;

}

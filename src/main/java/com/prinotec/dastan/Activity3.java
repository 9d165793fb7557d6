package com.prinotec.dastan;

import java.util.Arrays;

/**
 * Section three: stories 95-133, whose titles are Search's 95th to 133rd; all else is as in
 * Activity2.
 */
public class Activity3 extends Activity2 {
	{
		// Indices 94-132, end exclusive: 39 titles, for stories 95-133.
		str = Arrays.copyOfRange(Search.subjects, 94, 133);
		first_subject = 95;
	}
}

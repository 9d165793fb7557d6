package com.prinotec.dastan;

import java.util.Arrays;

/**
 * Section one: stories 1-45, whose titles are Search's first 45; all else is as in Activity2.
 */
public class Activity1 extends Activity2 {
	{
		// The end index is exclusive: indices 0-44 are the 45 titles of stories 1-45.
		str = Arrays.copyOfRange(Search.subjects, 0, 45);
		first_subject = 1;
	}
}

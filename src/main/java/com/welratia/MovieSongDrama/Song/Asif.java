package com.welratia.MovieSongDrama.Song;

/**
 * Salmansong's list screen for Asif's songs.
 */
public class Asif extends Salmansong {
	{
		// Plus signs become spaces when the request's query string is decoded.
		query = "bd+asif+song+full";
	}
}

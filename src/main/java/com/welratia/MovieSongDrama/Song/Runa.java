package com.welratia.MovieSongDrama.Song;

/**
 * Salmansong's list screen for Runa's songs.
 */
public class Runa extends Salmansong {
	{
		// Plus signs become spaces when the request's query string is decoded.
		query = "bd+runa+song+full";
	}
}

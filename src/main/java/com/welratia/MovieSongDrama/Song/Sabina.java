package com.welratia.MovieSongDrama.Song;

/**
 * Salmansong's list screen for Sabina's songs.
 */
public class Sabina extends Salmansong {
	{
		// Plus signs become spaces when the request's query string is decoded.
		query = "bd+sabina+song+full";
	}
}

package com.quabevia.ui.animes;

import com.quabevia.data.local.entity.Animes;

import java.util.HashSet;
import java.util.Set;

import app.factory.CompositeState;

/**
 * The anime screen's view of the local favourite animes. The table answers whether an anime is
 * a favourite; an anime just removed on this screen counts as removed at once, before the
 * background delete has reached the table.
 */
public final class AnimeFavorites {
    private final CompositeState repository;
    private final Set<String> removed = new HashSet<>();

    public AnimeFavorites(CompositeState repository) {
        this.repository = repository;
    }

    public boolean contains(int id) {
        return !removed.contains(String.valueOf(id)) && repository.animeDao.isFavorite(id);
    }

    public void remove(Animes anime) {
        removed.add(anime.getId());
    }
}

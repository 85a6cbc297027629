/*
 * Loads the channel list, copies each channel's subscribed flag from the locally saved copy, and
 * publishes the result through LiveData with a numeric status. Screens then split the published
 * list into chosen channels (fixed or subscribed) and the rest, either as one group or grouped by
 * group name. storeChannelToLocal writes both halves back with their flags reset. myChannels is
 * cached once it is non-empty, and groupList holds whichever grouping was requested last, so the
 * unchosen channels that get saved come from that most recent call.
 */
package cn.com.talrelix.news.tab;

import androidx.lifecycle.MutableLiveData;

import cn.com.talrelix.news.tab.entity.Channel;

import com.calbedor.library.rx2.http.HttpDisposableObserver;
import com.calbedor.library.rx2.http.exception.HttpLibException;
import com.calbedor.library.viewmodel.BaseViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NewsTabViewModel extends BaseViewModel {

	private final MutableLiveData<Integer> status = new MutableLiveData<>();
	private final MutableLiveData<List<Channel>> channels = new MutableLiveData<>();
	private List<Channel> myChannels = new ArrayList<>();
	private List<String> groupNames = new ArrayList<>();
	private List<List<Channel>> groupList = new ArrayList<>();

	public MutableLiveData<Integer> getStatus() {
		return status;
	}

	public MutableLiveData<List<Channel>> getChannels() {
		return channels;
	}

	public void loadChannel() {
		// The map step runs before the observer. It merges the saved flags and stores the merged
		// list, so local storage is updated even when the observer then reports status 5 for an
		// empty list.
		Disposable d = NewsTabRepo.loadChannel("/zsya/xw/index2_949.json")
				.map(new Function<List<Channel>, List<Channel>>() {
					@Override
					public List<Channel> apply(List<Channel> channels) throws Exception {
						List<Channel> newList = filterChannelsFromRemote(channels);
						NewsTabRepo.storeChannelToLocal(newList);
						return newList;
					}
				})
				.subscribeWith(new HttpDisposableObserver<List<Channel>>() {
					@Override
					public void _onError(RuntimeException e) {
						// HttpLibException sets status 4; any other error sets status 3.
						if (e instanceof HttpLibException) {
							getStatus().setValue(4);
						} else {
							getStatus().setValue(3);
						}
					}

					@Override
					public void onNext(List<Channel> channels) {
						// A null or empty list sets status 5 and leaves channels unchanged;
						// otherwise status 2 is set before the list is published.
						if (channels == null || channels.size() == 0) {
							getStatus().setValue(5);
						} else {
							getStatus().setValue(2);
							getChannels().setValue(channels);
						}
					}
				});
		mCompositeDisposable.add(d);
	}

	public List<Channel> getChannelsValue() {
		List<Channel> channels = getChannels().getValue();
		// Never returns null, so the filters below can iterate without a check.
		return channels == null ? new ArrayList<>() : channels;
	}

	/**
	 * 根据传过来的channel的list进行过滤选择的频道
	 *
	 * @return 选择的频道列表
	 */
	public List<Channel> getMyChannels() {
		// Returns the cached list once it has entries. An empty result is rebuilt on every call,
		// for example while channels has not arrived yet.
		if (myChannels != null && myChannels.size() > 0) {
			return myChannels;
		}

		myChannels = filterMyChannel(getChannelsValue());
		return myChannels;
	}

	/**
	 * 获取所有未选择的频道
	 *
	 * @return 仅含一个分组的未选择频道列表
	 */
	public List<List<Channel>> getSingleGroupList() {
		// Replaces groupList with one group, which storeChannelToLocal later marks as
		// unsubscribed.
		groupList = new ArrayList<>();
		groupList.add(filterNonMyChannel(getChannelsValue()));
		return groupList;
	}

	public int getChannelItemIndex(Channel channel) {
		// Only a null list returns 0. Otherwise indexOf returns -1 for a channel not equal to any
		// entry in myChannels.
		if (myChannels == null) {
			return 0;
		}
		return myChannels.indexOf(channel);
	}

	/**
	 * 将当前所有频道数据保存到SP中：选择的频道保存为选择，未选中的保存为未选中
	 */
	public void storeChannelToLocal() {
		// Mutates the shared Channel objects: every chosen channel, fixed ones included, gets flag
		// 1, and every channel in groupList gets 0. They are saved in that order, chosen first,
		// then each group.
		List<Channel> tmp = new ArrayList<>();
		for (Channel channel : myChannels) {
			channel.setIsSubscrible(1);
		}
		tmp.addAll(myChannels);
		for(List<Channel> channelList: groupList) {
			for (Channel channel : channelList) {
				channel.setIsSubscrible(0);
			}
			tmp.addAll(channelList);
		}
		NewsTabRepo.storeChannelToLocal(tmp);
	}

	/**
	 * 过滤选择的频道
	 *
	 * @param all 所有频道
	 * @return 选择的频道
	 */
	public List<Channel> filterMyChannel(List<Channel> all) {
		List<Channel> selected = new ArrayList<>();
		if (all != null && all.size() != 0) {
			for (Channel channel : all) {
				// A fixed channel counts as chosen even when its subscribed flag is 0.
				if (channel.getIsFix() == 1 || channel.getIsSubscrible() == 1) {
					selected.add(channel);
				}
			}
		}
		return selected;
	}

	/**
	 * 过滤未选中的频道
	 *
	 * @param all 所有频道
	 * @return 未选中的频道
	 */
	private List<Channel> filterNonMyChannel(List<Channel> all) {
		List<Channel> nonSelected = new ArrayList<>();
		if (all != null && all.size() != 0) {
			for (Channel channel : all) {
				// The exact complement of filterMyChannel: a channel is kept only when neither
				// flag equals 1.
				if (channel.getIsFix() == 1 || channel.getIsSubscrible() == 1) {
				} else {
					nonSelected.add(channel);
				}
			}
		}
		return nonSelected;
	}

	/**
	 * 过滤最新的模板
	 *
	 * @param newChannels 新的数据模板
	 */
	private List<Channel> filterChannelsFromRemote(List<Channel> newChannels) {
		// Example: the saved list has 5 channels and the server sends 6. The sizes differ, so each
		// new channel equal to a saved one takes the saved isSubscrible, and the 6 new channels
		// are returned. With equal sizes and every new channel already in the saved list, the
		// saved list itself is returned with its flags.
		List<Channel> oriChannels = NewsTabRepo.loadChannelFromLocal();
		if (oriChannels == null) {
			oriChannels = new ArrayList<>();
		}
		if (newChannels.size() != oriChannels.size()) {
			if (oriChannels.size() > 0) {
				for (Channel newChannel : newChannels) {
					int index = oriChannels.indexOf(newChannel);
					if (index >= 0) {
						newChannel.setIsSubscrible(oriChannels.get(index).getIsSubscrible());
					}
				}
			}
			return newChannels;
		}
		boolean dataChanged = false;
		// Equal size is not enough: a single new channel missing from the saved list marks the
		// data as changed.
		for (Channel newChannel : newChannels) {
			if (!oriChannels.contains(newChannel)) {
				dataChanged = true;
				break;
			}
		}
		if (dataChanged) {
			for (Channel newChannel : newChannels) {
				int index = oriChannels.indexOf(newChannel);
				if (index >= 0) {
					newChannel.setIsSubscrible(oriChannels.get(index).getIsSubscrible());
				}
			}
			return newChannels;
		}
		return oriChannels;
	}

	/**
	 * 获取所有的分组名称
	 *
	 * @return 分组名称列表
	 */
	public List<String> getGroupNames() {
		// LinkedHashSet drops duplicate group names but keeps first-seen order, the same key order
		// that getMultiGroupList builds.
		Set<String> groupNames = new LinkedHashSet<>();
		for (Channel channel : getChannelsValue()) {
			groupNames.add(channel.getGroupName());
		}
		this.groupNames = new ArrayList<>(groupNames);
		return this.groupNames;
	}

	/**
	 * 获取所有未选择的频道，以group为基础，组装成分组后的List
	 *
	 * @return 所有未选择的频道分组列表，子列表为组内的分组
	 */
	public List<List<Channel>> getMultiGroupList() {
		Map<String, List<Channel>> filterMap = new LinkedHashMap<>();
		for (Channel channel : getChannelsValue()) {
			// Every group name gets a list, even one with no unchosen channels, so the outer list
			// lines up by index with getGroupNames.
			if (!filterMap.containsKey(channel.getGroupName())) {
				filterMap.put(channel.getGroupName(), new ArrayList<>());
			}
			// Here a channel is unchosen only when both flags are 0, whereas filterNonMyChannel
			// only requires that neither flag is 1.
			if (channel.getIsSubscrible() == 0 && channel.getIsFix() == 0) {
				List<Channel> tmpList = filterMap.get(channel.getGroupName());
				tmpList.add(channel);
			}
		}
		groupList = new ArrayList<>();
		for (Map.Entry<String, List<Channel>> entry : filterMap.entrySet()) {
			groupList.add(entry.getValue());
		}
		return groupList;
	}
}
